package coccoc.trinhduyet.sieutoc.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short toasts for the download threads; safe to call off the UI thread.
 */
public final class FileSizeUtils
{
    public static void showMessage(final Activity activity, final int resId) {
        showMessage(activity, activity.getString(resId));
    }

    public static void showMessage(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
