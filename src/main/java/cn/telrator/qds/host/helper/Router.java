/*
 * Turns server-sent routing data into navigation. homeRouter parses a JSON string, reads its
 * action_android value and, by exact match, opens a Flutter page with the current user info, a
 * native activity, an ARouter path or a JumpToJs page; unmatched values do nothing.
 * messageCenterRouter switches on a message's event code, fills a fresh FlutterParameter with
 * order, task or store ids and opens the matching page. Neither method reports success to the
 * caller, and homeRouter prints and swallows any exception.
 */
package cn.telrator.qds.host.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telrator.qds.host.bean.FlutterParameter;
import cn.telrator.qds.host.bean.home.MessageCenterBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.ui.my.activity.BusinessMangerOneActivity;
import cn.telrator.qds.host.ui.my.activity.ShopDataActivity;
import cn.telrator.qds.host.uitls.JumpFlutterPage;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class Router {

    /**
     * 首页路由转发
     *
     * @param context
     * @param extentParams
     */
    public static void homeRouter(Context context, String extentParams) {
        // A null or unparsable string, or a missing action_android key (switching on a null String
        // throws), ends in the catch below, so the call quietly does nothing.
        try {
            JSONObject extentParamsJson = JSON.parseObject(extentParams);
            String flutterRouter = extentParamsJson.getString("action_android");
            switch (flutterRouter) {

                //待接单
                case "/waitRecive":
                    // The four order-list routes pass only the user info, with no
                    // FlutterParameter.
                    JumpFlutterPage.jumpPage(context, "/waitRecive", QdsUserHelper.getInstance().getUserInfo(context));
                    break;

                //抢单
                case "/grabSingle":
                    JumpFlutterPage.jumpPage(context, "/grabSingle", QdsUserHelper.getInstance().getUserInfo(context));
                    break;

                //未接单
                case "/orderHanding":
                    JumpFlutterPage.jumpPage(context, "/orderHanding", QdsUserHelper.getInstance().getUserInfo(context));
                    break;

                //已超时
                case "/orderOverTime":
                    JumpFlutterPage.jumpPage(context, "/orderOverTime", QdsUserHelper.getInstance().getUserInfo(context));
                    break;

                //店铺
                case "DGGMerchant:DGGMerchant/DGGShopDataViewController//HomeSB/push":
                    // Opens the shop page with the user's storeId under "shop_id_data"; without
                    // user info the tap does nothing.
                    UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(context);
                    if (userInfo != null) {
                        Intent intent = new Intent(context, ShopDataActivity.class);
                        intent.putExtra("shop_id_data", userInfo.storeId);
                        context.startActivity(intent);
                    }
                    break;

                //荣誉
                case "DGGMerchant:DGGMerchant/DGGHonorViewController//HomeSB/push":
                    ARouter.getInstance().build("/ui/my/HonorListActivity").navigation();
                    break;

                //全平台订单
                case "DGGMerchant:DGGMerchant/DGGPlatformOrderViewController//HomeSB/push":
                    ARouter.getInstance().build("/ui/my/PlatformOrdersActivity").navigation();
                    break;

                //商家动态
                case "http://www.baidu.com":
                    // This case matches a literal web address, not a route, and opens the
                    // business-dynamics JS page titled "商家动态".
                    JumpToJs.jumpToJsPage(context, "pages/homePage/labelMenu/businessDynamics/businessDynamics",
                            "商家动态");
                    break;


                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared static holder, replaced at the start of each messageCenterRouter call and kept after
     * it.
     */
    private static FlutterParameter flutterParameter;

    public static void messageCenterRouter(Context context, MessageCenterBean.DataBean.ExtendParamsJsonBean extentParams) {
        if (extentParams == null) {
            return;
        }

        // A null or empty event code ends the call here, which also keeps the String switch below
        // from throwing on null.
        if (extentParams != null && (TextUtils.isEmpty(extentParams.getEventCode()))) {
            return;
        }
        // A new object per call, so ids and flags from an earlier message never carry into this
        // one.
        flutterParameter = new FlutterParameter();
        switch (extentParams.getEventCode()) {

            // Shows a toast saying the feature is not yet available.
            case "MSG_EVENT_0":
                ToastUtil.showToast(context, "该功能暂未开通");
                break;

            case "MSG_EVENT_1":
                // Opens the invitation page, passing the store id under the key "extendParams"
                // plus the relate id.
                ARouter.getInstance().build("/ui/my/JoinTheInvitationActivity")
                        .withString("extendParams", extentParams.getStoreId())
                        .withString("relateId", extentParams.getRelateId())
                        .navigation();
                break;

            // MSG_EVENT_3 does nothing; so does any code not listed, such as MSG_EVENT_2, since
            // there is no default branch.
            case "MSG_EVENT_3":
                break;

            case "MSG_EVENT_4":
                context.startActivity(new Intent(context, BusinessMangerOneActivity.class));
                break;

            case "MSG_EVENT_5":
                ARouter.getInstance().build("/ui/home/BalanceActivity").navigation();
                break;

            // Cases 6 to 8 set the user type the page receives as a string: 6 opens /grabSingle
            // with "1", 7 opens /orderDetail with "2" and fromPage "fromPage", 8 opens
            // /orderDetail with "3" and fromPage "native".
            case "MSG_EVENT_6":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setUserType(String.valueOf(1));
                JumpFlutterPage.jumpPage(context, "/grabSingle", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;

            case "MSG_EVENT_7":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setFromPage("fromPage");
                flutterParameter.setUserType(String.valueOf(2));
                JumpFlutterPage.jumpPage(context, "/orderDetail", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;

            case "MSG_EVENT_8":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setUserType(String.valueOf(3));
                flutterParameter.setFromPage("native");
                JumpFlutterPage.jumpPage(context, "/orderDetail", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;


            // Codes 9 to 13 behave the same: order id plus fromPage "orderPage" to
            // /orderDetailsInProgress, leaving the user type unset.
            case "MSG_EVENT_9":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setFromPage("orderPage");
                JumpFlutterPage.jumpPage(context, "/orderDetailsInProgress", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;

            case "MSG_EVENT_10":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setFromPage("orderPage");
                JumpFlutterPage.jumpPage(context, "/orderDetailsInProgress", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);

                break;

            case "MSG_EVENT_11":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setFromPage("orderPage");
                JumpFlutterPage.jumpPage(context, "/orderDetailsInProgress", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;

            case "MSG_EVENT_12":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setFromPage("orderPage");
                JumpFlutterPage.jumpPage(context, "/orderDetailsInProgress", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);

                break;

            case "MSG_EVENT_13":
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setFromPage("orderPage");
                JumpFlutterPage.jumpPage(context, "/orderDetailsInProgress", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);

                break;

            // Codes 14 and 15 both open the in-progress task page keyed by task id alone.
            case "MSG_EVENT_14":
                flutterParameter.setTaskId(extentParams.getTaskId());
                JumpFlutterPage.jumpPage(context, "/taskDetailInProcess", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;

            case "MSG_EVENT_15":
                flutterParameter.setTaskId(extentParams.getTaskId());
                JumpFlutterPage.jumpPage(context, "/taskDetailInProcess", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);

                break;

            case "MSG_EVENT_16":
                // The progress-update page needs both the order id and the store id.
                flutterParameter.setOrderId(extentParams.getScOrderId());
                flutterParameter.setStoreId(extentParams.getStoreId());
                JumpFlutterPage.jumpPage(context, "/orderUpdateProgress", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;

            case "MSG_EVENT_17":
                // Passes the freshly created parameter with nothing set.
                JumpFlutterPage.jumpPage(context, "/orderHanding", QdsUserHelper.getInstance().getUserInfo(context), flutterParameter);
                break;

        }
    }
}
