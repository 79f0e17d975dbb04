/*
 * Binds the views of DownloadProviderActivity's layout into its fields by resource id, casting
 * each found view to its field's type, and clears the same six fields on unbind. The untyped bind
 * and unbind entry points cast the target and hand off to the typed versions, so any other target
 * type fails with a ClassCastException. The lookups run in order, and each quoted field name is
 * the description the finder reports if that id is missing.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DownloadProviderActivity$$ViewBinder
        implements ViewBinder {

    public void bind(Finder finder, final DownloadProviderActivity target, Object source) {
        View view = finder.findRequiredView(source,R.id.list, "field 'mList'");
        target.mList = finder.castView(view, R.id.list, "field 'mList'");
        view = finder.findRequiredView(source, R.id.ad_title, "field 'mAdTitleText'");
        target.mAdTitleText = finder.castView(view, R.id.ad_title, "field 'mAdTitleText'");
        view = finder.findRequiredView(source,R.id.ad_body, "field 'mAdBodyText'");
        target.mAdBodyText = finder.castView(view, R.id.ad_body, "field 'mAdBodyText'");
        view = finder.findRequiredView(source,R.id.image_ad, "field 'mAdImage'");
        target.mAdImage = finder.castView(view, R.id.image_ad, "field 'mAdImage'");
        view = finder.findRequiredView(source,R.id.ad_button, "field 'mAdButton'");
        target.mAdButton = finder.castView(view, R.id.ad_button, "field 'mAdButton'");
        view = finder.findRequiredView(source,R.id.ad_layout, "field 'mAdLayout'");
        // No castView here because mAdLayout is declared as a plain View, so the found view fits
        // as it is.
        target.mAdLayout = view;
    }

    @Override
    public void bind(Finder finder, Object target, Object source) {
        bind(finder, (DownloadProviderActivity)target, source);
    }

    /**
     * Nulling every bound field stops the activity from keeping references to its views after
     * unbind.
     */
    public void unbind(DownloadProviderActivity target) {
        target.mList = null;
        target.mAdTitleText = null;
        target.mAdBodyText = null;
        target.mAdImage = null;
        target.mAdButton = null;
        target.mAdLayout = null;
    }

    @Override
    public void unbind(Object target) {
        unbind((DownloadProviderActivity)target);
    }
}
