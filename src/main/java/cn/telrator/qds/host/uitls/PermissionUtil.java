/*
 * Requests the given permissions through PermissionHelper on a FragmentActivity and reports the
 * outcome to the caller's listener.
 */
package cn.telrator.qds.host.uitls;

import android.support.v4.app.FragmentActivity;

import cn.telrator.qds.host.R;

import com.leeiidesu.permission.PermissionHelper;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

public class PermissionUtil {

    /**
     * 请求权限
     *
     * @param activity
     * @param permissions
     * @param listener
     */
    public static void requestPermission(FragmentActivity activity, String[] permissions, OnPermissionResultListener listener) {
        // The denial prompt uses the strings permission1, permission2 and permission3, and the
        // rationale prompt uses permission4, permission2 and permission5, so permission2 appears
        // in both.
        PermissionHelper.with(activity)
                .permissions(permissions)
                .showOnDenied(StringUtils.getResString(activity, R.string.permission1),
                        StringUtils.getResString(activity, R.string.permission2),
                        StringUtils.getResString(activity, R.string.permission3))
                .showOnRationale(StringUtils.getResString(activity, R.string.permission4),
                        StringUtils.getResString(activity, R.string.permission2),
                        StringUtils.getResString(activity, R.string.permission5))
                .listener(listener)
                .request();
    }
}
