package app.rating;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

final class RemindClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final OnRateListener listener;

    RemindClickListener(Context context, OnRateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The neutral button stores now as the remind time, so the dialog waits out the remind
     * interval.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrefs.getPrefsEditor(context).putLong(RatePrefs.KEY_REMIND_INTERVAL, new Date().getTime()).apply();
    }
}
