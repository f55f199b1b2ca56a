/*
 * Shows a short toast with the given text, using the context RxHttpUtils returns.
 */
package com.dgg.library.utils;

import android.widget.Toast;

import com.dgg.library.RxHttpUtils;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(RxHttpUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
