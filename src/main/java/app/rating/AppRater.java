/*
 * Decides when to ask the user to rate the app and shows that prompt. onAppLaunched counts
 * launches and records the first-launch time in shared preferences. showRateDialogIfNeeded
 * compares those stored values with the thresholds held in the singleton; when all are met, it
 * builds an AlertDialog whose buttons hand off to the store, remind and dismiss listeners. The
 * chainable setters change thresholds or dialog options on the one shared instance, so getInstance
 * must run before the static show call.
 */
package app.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import java.util.Date;

public class AppRater {
    private static AppRater instance;
    /**
     * Holds the application context, so the static instance does not keep alive the Activity given
     * to getInstance.
     */
    private final Context context;
    private final RateDialogConfig dialogConfig = new RateDialogConfig();
    /**
     * Thresholds checked by shouldShowNow: days since install, launch count, and days since the
     * stored remind time.
     */
    private int installDaysThreshold = 10;
    private int launchTimesThreshold = 10;
    private int remindIntervalDays = 1;
    private int defaultTheme = -1;
    private boolean optedOut = false;

    private AppRater(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Creates the instance on the first call only, and later calls ignore their context. The
     * second null check inside the lock keeps two racing threads from each building an instance.
     */
    public static AppRater getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRater.class) {
                if (instance == null) {
                    instance = new AppRater(context);
                }
            }
        }
        return instance;
    }

    /**
     * True once at least thresholdDays whole days have passed since savedTime in milliseconds; for
     * example, 10 days is 10 × 86,400,000 = 864,000,000 ms. A threshold of 0 passes for any saved
     * time not in the future.
     */
    private static boolean isDaysElapsed(long savedTime, int thresholdDays) {
        long now = new Date().getTime();
        return now - savedTime >= thresholdDays * 24 * 60 * 60 * 1000;
    }

    /**
     * Reads the static instance directly, so getInstance must have been called first. Returns
     * whether the dialog was due, even when it was not shown because the activity is finishing.
     */
    public static boolean showRateDialogIfNeeded(Activity activity) {
        boolean shouldShowDialog;
        if (!instance.optedOut) {
            shouldShowDialog = instance.shouldShowNow();
        } else {
            shouldShowDialog = true;
        }
        if (shouldShowDialog && !activity.isFinishing()) {
            instance.showRateDialog(activity);
        }
        return shouldShowDialog;
    }

    /**
     * All three conditions must hold: the launch count has reached its threshold, and enough days
     * have passed since both the install date and the remind time. A declined prompt returns false
     * before any of these are read.
     */
    private boolean shouldShowNow() {
        boolean isAgree = context
                .getSharedPreferences(RatePrefs.PREF_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(RatePrefs.KEY_IS_AGREE_SHOW_DIALOG, true);

        // The negative and store buttons set this to false, after which this check never passes
        // again.
        if (!isAgree) {
            return false;
        }
        boolean reachedLaunchTimes = RatePrefs.getLaunchTimes(context) >= launchTimesThreshold;

        long installDate = context
                .getSharedPreferences(RatePrefs.PREF_FILE_NAME, Context.MODE_PRIVATE)
                .getLong(RatePrefs.KEY_INSTALL_DATE, 0L);
        boolean reachedInstallDate = isDaysElapsed(installDate, installDaysThreshold);

        // With no stored value the default 0 counts from the epoch, so this condition passes.
        long remindInterval = context
                .getSharedPreferences(RatePrefs.PREF_FILE_NAME, Context.MODE_PRIVATE)
                .getLong(RatePrefs.KEY_REMIND_INTERVAL, 0L);
        boolean reachedRemindInterval = isDaysElapsed(remindInterval, remindIntervalDays);

        return reachedLaunchTimes && reachedInstallDate && reachedRemindInterval;
    }

    /**
     * Uses the Activity as the dialog's context, since a dialog needs a window that an application
     * context lacks.
     */
    private void showRateDialog(Activity activity) {
        Context context = activity;
        RateDialogConfig config = dialogConfig;
        AlertDialog.Builder dialogBuilder;
        boolean isAndroidLollipop = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;

        // The builder constructor that takes a theme exists only from API 11, so older devices get
        // the plain one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            dialogBuilder = new AlertDialog.Builder(context);
        } else {
            // 0 keeps the default alert dialog theme
            int themeId = isAndroidLollipop
                    ? ThemeResources.alertDialogTheme
                    : 0;
            dialogBuilder = new AlertDialog.Builder(context, themeId);
        }

        // Message
        dialogBuilder.setMessage(config.getMessage(context));

        // Show title
        if (config.shouldShowTitle()) {
            dialogBuilder.setTitle(config.getTitle(context));
        }

        // Cancelable
        dialogBuilder.setCancelable(config.isCancelable());

        // Custom view
        View customView = config.getCustomView();
        if (customView != null) {
            dialogBuilder.setView(customView);
        }

        // Retrieve the OnRateListener from dialogConfig
        final OnRateListener onRateDialog = config.getListener();

        // Positive button opens the store page
        dialogBuilder.setPositiveButton(
                config.getPositiveText(context),
                new StoreClickListener(activity, onRateDialog)
        );

        // Neutral button
        if (config.shouldShowNeutralButton()) addNeutralButton(config, dialogBuilder, context, onRateDialog);

        // Do not show again
        dialogBuilder.setNegativeButton(
                config.getNegativeText(context),
                new DismissClickListener(activity, onRateDialog)
        );

        // The positive and negative buttons both turn off future prompts through their listeners;
        // the neutral one, when enabled, goes to RemindClickListener.
        dialogBuilder.create().show();
    }


    /**
     * Sets the launch threshold to a fixed 8 in place of the default 10; returns this for
     * chaining.
     */
    public final AppRater setLaunchTimesThreshold() {
        launchTimesThreshold = 8;
        return this;
    }

    public final AppRater setOnRateListener(OnRateListener listener) {
        dialogConfig.setListener(listener);
        return this;
    }

    /**
     * A threshold of 0 makes the install-date check pass from the first launch.
     */
    public final AppRater withoutInstallDelay() {
        installDaysThreshold = 0;
        return this;
    }

    /**
     * Waits five days after the stored remind time instead of one.
     */
    public final AppRater withRemindInterval() {
        remindIntervalDays = 5;
        return this;
    }

    /**
     * Turns on the neutral remind button in dialogConfig; returns this for chaining.
     */
    public final AppRater showNeutralButton() {
        dialogConfig.enableNeutralButton();
        return this;
    }

    /**
     * Must run on every launch. The first call stores the current time as the install date, with 0
     * serving as the "never set" marker, and each call adds one to the launch count. With the
     * default threshold, the count condition is met on the tenth call.
     */
    public final void onAppLaunched() {
        SharedPreferences prefs = context.getSharedPreferences(RatePrefs.PREF_FILE_NAME, Context.MODE_PRIVATE);
        if (prefs.getLong(RatePrefs.KEY_INSTALL_DATE, 0L) == 0L) {
            SharedPreferences.Editor editor = RatePrefs.getPrefsEditor(context);
            editor.putLong(RatePrefs.KEY_INSTALL_DATE, new Date().getTime()).apply();
        }
        int launchTimes = RatePrefs.getLaunchTimes(context);
        launchTimes++;
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // next read sees the new count.
        SharedPreferences.Editor editor = RatePrefs.getPrefsEditor(context);
        editor.putInt(RatePrefs.KEY_LAUNCH_TIMES, launchTimes).apply();
    }

    /**
     * Clears the opt-out flag so that showRateDialogIfNeeded goes back to checking the stored
     * conditions.
     */
    public final AppRater resetOptOut() {
        optedOut = false;
        return this;
    }

    private void addNeutralButton(RateDialogConfig config, AlertDialog.Builder dialogBuilder, Context context, OnRateListener onRateDialog) {
        dialogBuilder.setNeutralButton(
                config.getNeutralText(context),
                new RemindClickListener(context, onRateDialog)
        );
    }

}
