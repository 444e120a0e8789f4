/*
 * Keeps boolean flags in one private preferences file, opened by name on every call, so a flag put
 * once is seen by later contains calls.
 */
package demo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's private preferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Nothing is cached, so no Context is held in a static field.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** True when the key is present, whatever value it holds. */
    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }

    /** Stores the value under the key; it is on disk when this returns. */
    public static void put(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).commit();
    }
}
