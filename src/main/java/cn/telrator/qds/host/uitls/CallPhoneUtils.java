/*
 * Opens the dialer with the number filled in; with ACTION_DIAL the user still has to press call.
 */
package cn.telrator.qds.host.uitls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号盘并填好号码（无需电话权限）
 */
public class CallPhoneUtils {

    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
