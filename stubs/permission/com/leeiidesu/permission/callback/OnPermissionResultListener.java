// Stand-in for com.leeiidesu.permission (not served): the outcome of a permission request.
package com.leeiidesu.permission.callback;

import java.util.ArrayList;

public interface OnPermissionResultListener {
    void onGranted();

    void onFailed(ArrayList<String> deniedPermissions);
}
