// Stand-in for the Alipay SDK's AuthTask (sign-in service, not served): answers like a granted authorisation, with
// app_id/target_id/scope taken from authInfo, a fresh auth_code and an open id / user id fixed per device.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the Alipay SDK, which opens Alipay for the user to approve and asks its servers, this
     * stub ignores isShowLoading and at once answers resultStatus 9000 with made-up codes.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> in = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) in.put(pair.substring(0, i), Uri.decode(pair.substring(i + 1)));
        }
        SharedPreferences sp = activity.getSharedPreferences("alipay_stub", Context.MODE_PRIVATE);
        String openId = sp.getString("open_id", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("open_id", openId).apply();
        }
        String userId = String.format("2088%012d", (openId.hashCode() & 0x7fffffffL) % 1000000000000L);
        String result = "success=true&result_code=200&app_id=" + value(in, "app_id")
                + "&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                + "&scope=" + value(in, "scope") + "&alipay_open_id=" + openId
                + "&user_id=" + userId + "&target_id=" + value(in, "target_id");
        // 顺序即调用方读取的顺序：resultStatus、result、memo
        Map<String, String> out = new LinkedHashMap<>();
        out.put("resultStatus", "9000");
        out.put("result", result);
        out.put("memo", "");
        return out;
    }

    private static String value(Map<String, String> in, String key) {
        String v = in.get(key);
        return v == null ? "" : v;
    }
}
