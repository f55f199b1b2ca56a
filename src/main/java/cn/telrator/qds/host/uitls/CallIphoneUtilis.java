/*
 * Places a call straight away when CALL_PHONE is already granted; otherwise it only asks for the
 * permission and returns without calling.
 */
package cn.telrator.qds.host.uitls;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 直接拨打电话：有电话权限就拨，没有则申请（结果回到 activity 的 onRequestPermissionsResult）
 */
public class CallIphoneUtilis {
    /**
     * The activity must match this code in onRequestPermissionsResult and call
     * callPermissionIphone again after a grant, because nothing here retries the call.
     */
    public static final int CALL_PHONE_PERMISSION = 0x21;

    public static void callPermissionIphone(Activity activity, String phone) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
        }
    }
}
