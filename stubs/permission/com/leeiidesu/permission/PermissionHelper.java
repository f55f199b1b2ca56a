// Stand-in for com.leeiidesu.permission (not served): checks permissions, asks for the missing ones through a
// headless support Fragment (so the answer comes back here without the Activity's help) and reports the outcome.
// Rationale text (message, cancel, ok) is shown before asking when the system says so; denied text (message,
// cancel, settings) is shown after a refusal, its third button opens the app's settings.
package com.leeiidesu.permission;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.util.ArrayList;

public class PermissionHelper {
    private static final int REQUEST_CODE = 0x4c45;
    private final FragmentActivity activity;
    private String[] permissions = new String[0];
    private String[] deniedText, rationaleText;
    private OnPermissionResultListener listener;

    private PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionHelper showOnDenied(String message, String cancel, String settings) {
        deniedText = new String[]{message, cancel, settings};
        return this;
    }

    public PermissionHelper showOnRationale(String message, String cancel, String ok) {
        rationaleText = new String[]{message, cancel, ok};
        return this;
    }

    public PermissionHelper listener(OnPermissionResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void request() {
        final ArrayList<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (rationale && rationaleText != null) {
            new AlertDialog.Builder(activity).setMessage(rationaleText[0]).setCancelable(false)
                    .setNegativeButton(rationaleText[1], (d, w) -> listener.onFailed(missing))
                    .setPositiveButton(rationaleText[2], (d, w) -> ask(missing))
                    .show();
        } else {
            ask(missing);
        }
    }

    private void ask(ArrayList<String> missing) {
        RequestFragment f = new RequestFragment();
        f.helper = this;
        activity.getSupportFragmentManager().beginTransaction().add(f, "permission_request").commitNow();
        f.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    // 结果到达后按系统当前的授权状态判断（申请被打断时结果数组为空）
    void onResult() {
        final ArrayList<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else if (deniedText != null) {
            new AlertDialog.Builder(activity).setMessage(deniedText[0]).setCancelable(false)
                    .setNegativeButton(deniedText[1], (d, w) -> listener.onFailed(denied))
                    .setPositiveButton(deniedText[2], (d, w) -> {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                        listener.onFailed(denied);
                    })
                    .show();
        } else {
            listener.onFailed(denied);
        }
    }

    /** 无界面的 Fragment，只为收到权限申请的结果 */
    public static class RequestFragment extends Fragment {
        PermissionHelper helper;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode == REQUEST_CODE && helper != null) helper.onResult();
        }
    }
}
