/*
 * Fills the DownloadList's ad views when callback a reports the list's own nativeAd object.
 */
package com.fenveria.providers.downloads.ui;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.facebook.ads.a_2;
import com.facebook.ads.d_2;
import com.facebook.ads.t;

final class NativeAdListener implements d_2 {

    final DownloadList list;

    NativeAdListener(DownloadList list) {
        this.list = list;
    }

    @Override
    public final void a(a_2 ad) {
        // Calls for any other object are ignored.
        if (ad == list.nativeAd) {
            String adTitle = list.nativeAd.c();
            t adIcon = list.nativeAd.b();
            list.nativeAd.f();
            String adCallToAction = list.nativeAd.e();
            String adBody = list.nativeAd.d();
            list.mAdTitleText.setText(adTitle);
            list.mAdBodyText.setText(adBody);
            list.mAdButton.setText(adCallToAction);
            // Picasso loads the icon asynchronously, while the text fields and visibility are set
            // straight away.
            Picasso.with(list).load(adIcon.a()).into(list.mAdImage);
            list.nativeAd.a(list.mAdLayout);
            list.mAdLayout.setVisibility(View.VISIBLE);
        }
    }
}
