/*
 * Stores and reads int, string and boolean values in one private SharedPreferences file named by
 * shareXml. The static helpers reopen that file from whatever Context they are given, while the
 * instance method returns the same file through the Context passed to the constructor. Writes go
 * through commit, which writes before returning. Keys that were never written read back as 0, an
 * empty string or false.
 */
package cn.telrator.qds.host.uitls;

import android.content.Context;
import android.content.SharedPreferences;

public class QdsSPTools {

    private Context cx;
    /**
     * Name of the single preferences file that every method here uses; renaming it would leave
     * values saved under the old name unreachable.
     */
    private static String shareXml = "qds_sp_tools";

    /**
     * Key under which UpdateUtils stores the yyyy-MM-dd date of the last optional-update prompt.
     */
    public static String updateVersion = "qds_update_version_time";

    public QdsSPTools(Context c) {
        this.cx = c;
    }

    public SharedPreferences getSharedPreferencesCommon() {
        return cx.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
    }

    public static void saveIntData(Context context, String flag, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
        // commit writes synchronously, so a value saved here is readable immediately afterwards.
        sharedPreferences.edit().putInt(flag, value).commit();
    }

    public static int getIntData(Context context, String flag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
        // A stored 0 and a missing key both return 0, so callers cannot tell them apart.
        return sharedPreferences.getInt(flag, 0);
    }

    public static void saveStringData(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringData(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void saveBooleanData(Context context, String flag, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
        // The Boolean is unboxed by putBoolean, so value must not be null.
        sharedPreferences.edit().putBoolean(flag, value).commit();
    }

    public static boolean getBooleanData(Context context, String flag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shareXml, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(flag, false);
    }


}
