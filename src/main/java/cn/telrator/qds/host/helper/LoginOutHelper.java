/*
 * Holds one shared boolean flag, true until setShow changes it, inside a lazily created singleton
 * that every caller reads and writes.
 */
package cn.telrator.qds.host.helper;

public class LoginOutHelper {
    private LoginOutHelper() {
    }

    private static LoginOutHelper loginOutHelper;

    private boolean isShow=true;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public static LoginOutHelper getInstance() {
        if (loginOutHelper == null) {
        loginOutHelper = new LoginOutHelper();
        }
        return loginOutHelper;
    }
}
