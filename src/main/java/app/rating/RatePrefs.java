/*
 * Holds the preference file name and keys shared by the rating classes, plus small helpers that
 * open an editor, turn the prompt off and read the launch count.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

final class RatePrefs {

    /**
     * Every reader and writer must use these same names, or values stored by one class would be
     * missed by another.
     */
    static final String PREF_FILE_NAME = "android_rate_pref_file";
    static final String KEY_IS_AGREE_SHOW_DIALOG = "android_rate_is_agree_show_dialog";
    static final String KEY_LAUNCH_TIMES = "android_rate_launch_times";
    static final String KEY_INSTALL_DATE = "android_rate_install_date";
    static final String KEY_REMIND_INTERVAL = "android_rate_remind_interval";

    static SharedPreferences.Editor getPrefsEditor(Context context) {
        return context
                .getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                .edit();
    }

    /**
     * apply saves in the background, while the in-memory value changes at once.
     */
    static void disableRatePrompt(Context context) {
        SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(KEY_IS_AGREE_SHOW_DIALOG, false).apply();
    }

    /**
     * Returns 0 before the first onAppLaunched call.
     */
    static int getLaunchTimes(Context context) {
        return context
                .getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_LAUNCH_TIMES, 0);
    }
}
