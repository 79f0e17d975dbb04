/*
 * Handles the rate prompt's positive button by opening the app's Play Store page, then turning the
 * prompt off so it is not asked again.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class StoreClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final OnRateListener listener;

    StoreClickListener(Context context, OnRateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String appPackage = context.getPackageName();
        String url = "https://play.google.com/store/apps/details?id=" + appPackage;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                appPackage == null ? null : Uri.parse(url));
        // When the Play Store app is installed, the intent is pinned to it so the page opens
        // there; otherwise any app that handles the web link may take it.
        if (PackageChecker.isPackageInstalled(context, "com.android.vending")) {
            intent.setPackage("com.android.vending");
        }
        context.startActivity(intent);
        RatePrefs.disableRatePrompt(context);
    }

}
