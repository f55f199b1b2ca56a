/*
 * Reads the channel name from the app's manifest meta-data and falls back to the caller's default
 * when the entry is absent or cannot be read.
 */
package cn.telrator.qds.host.uitls;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道名：取清单 meta-data UMENG_CHANNEL，没有时用默认值
 */
public class ChannelUtil {

    public static String getChannelName(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // Meta-data values are not always strings; a purely numeric value, for example, is
                // parsed as an Integer, so String.valueOf turns it back into text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultChannel;
    }
}
