/*
 * Reads and writes strings and flags in one private preference file, "dy_job". A string that was
 * never stored reads as the empty string. Writes use apply, so they are saved in the background
 * while later reads in the process already see them. isLogin reads the "is_login" flag, which is
 * false until it is set.
 */
package dy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dy_job", Context.MODE_PRIVATE);
    }

    public static String getInfoString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putInfoString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getInfoBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putInfoBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isLogin(Context context) {
        return getInfoBoolean(context, "is_login", false);
    }
}
