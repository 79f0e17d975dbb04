/*
 * Fills the homepage ad block once the fragment's ad object calls back. It copies three strings
 * into the title, body and button views, loads the image into the ad image view with Picasso,
 * hands the ad layout to the ad object, and then makes that layout visible.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.facebook.ads.a_2;
import com.facebook.ads.d_2;
import com.facebook.ads.t;

final class HomepageAdListener
        implements d_2
{
    HomepageAdListener(HomepageFragment fragment) { this.fragment = fragment; }

    @Override
    public final void a(a_2 ad) {
        // Ignores callbacks from any ad object other than the one the fragment currently holds.
        if (ad == this.fragment.nativeAd)
        {
            String title = this.fragment.nativeAd.c();
            t image = this.fragment.nativeAd.b();
            this.fragment.nativeAd.f();
            String buttonText = this.fragment.nativeAd.e();
            String body = this.fragment.nativeAd.d();

            this.fragment.mAdTitleText.setText(title);
            this.fragment.mAdBodyText.setText(body);
            this.fragment.mAdButton.setText(buttonText);

            Picasso.with(this.fragment.activity).load(image.a()).into(this.fragment.mAdImage);

            this.fragment.nativeAd.a(this.fragment.mAdLayout);
            this.fragment.mAdLayout.setVisibility(View.VISIBLE);
        }
    }

    final HomepageFragment fragment;
}
