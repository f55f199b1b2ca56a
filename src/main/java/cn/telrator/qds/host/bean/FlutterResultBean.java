/*
 * Bundles a route path with a user info object and a FlutterParameter, each held by reference and
 * null until set. The getters hand back the stored objects themselves, so changes made through
 * them show in this bean.
 */
package cn.telrator.qds.host.bean;

public class FlutterResultBean {

    String routePath;
    FlutterUesrInfoBean userInfo;
    FlutterParameter parameter;

    public String getRoutePath() {
        return routePath;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    public FlutterUesrInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(FlutterUesrInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public FlutterParameter getParameter() {
        return parameter;
    }

    public void setParameter(FlutterParameter parameter) {
        this.parameter = parameter;
    }
}
