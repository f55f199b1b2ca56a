/*
 * Starts MyFlutterActivity on a route and passes it one JSON string under the extra
 * "flutter_route". The JSON, built with Gson, wraps the route path, a copy of the user's fields
 * with two role fields derived from roles, and a FlutterParameter.
 */
package cn.telrator.qds.host.uitls;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telrator.qds.host.bean.FlutterParameter;
import cn.telrator.qds.host.bean.FlutterResultBean;
import cn.telrator.qds.host.bean.FlutterUesrInfoBean;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.ui.order.activity.MyFlutterActivity;

import com.google.gson.Gson;

public class JumpFlutterPage {

    /**
     * Passes a new, empty FlutterParameter, so the parameter in the JSON is never null on this
     * path.
     */
    public static void jumpPage(Context context, String routePath, UserInfo userInfo) {
        jumpPage(context, routePath, userInfo, new FlutterParameter());
    }

    /**
     * 跳转flutter页面
     *
     * @param context   上下文context
     * @param routePath 路由位置
     * @param userInfo  userInfo
     */
    public static void jumpPage(Context context, String routePath, UserInfo userInfo, FlutterParameter parameter) {

        // A null or empty route starts nothing.
        if (TextUtils.isEmpty(routePath)) {
            return;
        }

        Intent intent = new Intent(context, MyFlutterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flutter_route", generateParameter(routePath, userInfo, parameter));
        context.startActivity(intent);

    }


    /**
     * 组装参数并转json
     *
     * @param routePath 路由位置
     * @param userInfo  userInfo
     * @return 参数json字符串
     */
    private static String generateParameter(String routePath, UserInfo userInfo, FlutterParameter parameter) {
        // userInfo and its roles must be non-null. The copy goes field by field, so a field added
        // to UserInfo reaches the page only once a setter call for it is added here.
        FlutterUesrInfoBean bean = new FlutterUesrInfoBean();
        bean.setAccountStatus(userInfo.accountStatus);
        bean.setCertificationStatus(userInfo.certificationStatus);
        bean.setLoginName(userInfo.loginName);
        bean.setPhone(userInfo.phone);
        bean.setRegisterTime(userInfo.registerTime);
        bean.setRoles(userInfo.roles);
        bean.setSex(userInfo.sex);
        bean.setStoreId(userInfo.storeId);
        bean.setStoreName(userInfo.storeName);
        bean.setTime(userInfo.time);
        bean.setUserId(userInfo.userId);
        bean.setUserName(userInfo.userName);
        bean.setTokenId(userInfo.tokenId);
        bean.setAvatarUrl(userInfo.avatarUrl);
        bean.setStoreStatus(userInfo.storeStatus);
        bean.setCurrentStoreId(userInfo.currentStoreId);
        // mainRoles and subRoles each hold either the exact role name or an empty string. For
        // example, roles holding both names give mainRoles MERCHANT_STORE_OWNER and subRoles
        // MERCHANT_EMPLOYEE, and roles holding neither give two empty strings.
        if (userInfo.roles.contains("MERCHANT_STORE_OWNER")) {
            bean.setMainRoles("MERCHANT_STORE_OWNER");
        } else {
            bean.setMainRoles("");
        }
        if (userInfo.roles.contains("MERCHANT_EMPLOYEE")) {
            bean.setSubRoles("MERCHANT_EMPLOYEE");
        } else {
            bean.setSubRoles("");
        }


        FlutterResultBean resultBean = new FlutterResultBean();
        resultBean.setRoutePath(routePath);
        resultBean.setUserInfo(bean);
        resultBean.setParameter(parameter);


        return new Gson().toJson(resultBean);
    }
}
