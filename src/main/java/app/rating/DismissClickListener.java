/*
 * Handles the rate prompt's negative button: any click writes the preference that makes AppRater's
 * due check fail from then on.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final OnRateListener listener;

    DismissClickListener(Context context, OnRateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do not show again
        RatePrefs.disableRatePrompt(context);
    }
}
