/*
 * Fills the ad panel of DownloadProviderActivity from the ad passed to its callback. When that ad
 * is the activity's own nativeAd, it copies three text values into the title, body and button
 * views, loads an image URL into mAdImage with Picasso, registers mAdLayout with the ad and then
 * shows the layout.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.view.View;

import com.squareup.picasso.Picasso;

final class DownloadAdListener implements com.facebook.ads.d_2
{
    final DownloadProviderActivity activity;
    
    DownloadAdListener(DownloadProviderActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void a(final com.facebook.ads.a_2 ad) {
        // Callbacks for any other ad object are ignored and leave every view untouched.
        if (ad == this.activity.nativeAd) {
            final String title = this.activity.nativeAd.c();
            final com.facebook.ads.t image = this.activity.nativeAd.b();
            this.activity.nativeAd.f();
            final String buttonText = this.activity.nativeAd.e();
            final String body = this.activity.nativeAd.d();
            this.activity.mAdTitleText.setText(title);
            this.activity.mAdBodyText.setText(body);
            this.activity.mAdButton.setText(buttonText);
            Picasso.with(this.activity).load(image.a()).into(this.activity.mAdImage);
            this.activity.nativeAd.a(this.activity.mAdLayout);
            // The layout is passed to the ad first and only then made visible.
            this.activity.mAdLayout.setVisibility(View.VISIBLE);
        }
    }
}
