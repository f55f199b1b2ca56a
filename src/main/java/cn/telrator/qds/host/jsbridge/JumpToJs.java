/*
 * Opens SingleWebActivity on an H5 page, building the full URL from JsConstant.JS_SERVER_URL, a
 * page path and an optional query.
 */
package cn.telrator.qds.host.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telrator.qds.host.uitls.NetworkUtil;
import cn.telrator.qds.host.uitls.ToastUtil;

/**
 * 跳转至不同的js页面
 * */
public class JumpToJs {
    public static void jumpToJsPage(Context context, String path,String title) {
        jumpToJsPage(context, path,title, "");

    }

    /**
     * When offline, it only shows a toast; an empty path does nothing. A non-empty orderId is
     * appended raw after '?', so path "a/b" with orderId "id=7" gives JS_SERVER_URL + "a/b?id=7",
     * which lands in the URL fragment after the base's '#'.
     */
    public static void jumpToJsPage(Context context, String path, String title,String orderId) {
        // 判断网络连接状态
        if (!NetworkUtil.isConnected(context)) {
            ToastUtil.showToast(context, "网络连接失败，请稍后重试");
            return;
        }

        if (TextUtils.isEmpty(path)) return;
        Intent intent = new Intent(context, SingleWebActivity.class);
        intent.putExtra(JsConstant.JUMP_TITLE, title);
        if (!TextUtils.isEmpty(orderId))
            intent.putExtra(JsConstant.JUMP_URL, JsConstant.JS_SERVER_URL + path + "?" + orderId);
        else
            intent.putExtra(JsConstant.JUMP_URL, JsConstant.JS_SERVER_URL + path);
        context.startActivity(intent);

    }

}
