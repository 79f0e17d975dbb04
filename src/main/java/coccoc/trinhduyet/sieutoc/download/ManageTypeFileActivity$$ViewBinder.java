/*
 * Binds DownloadableActivity's sibling screen, ManageTypeFileActivity: the grid under the
 * framework id android.R.id.list and the five ad views, casting each to its field's type except
 * mAdLayout, which stays a View. The untyped bind and unbind methods cast the target and delegate
 * to the typed versions. unbind nulls all six fields. Each quoted field name is what the finder
 * reports if that id is missing.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ManageTypeFileActivity$$ViewBinder
        implements ViewBinder {

    public void bind(Finder finder, final ManageTypeFileActivity target, Object source) {
        // This uses the framework's android.R.id.list, not the app's R.id.list, so the layout must
        // declare the grid with that framework id.
        View view = finder.findRequiredView(source,android.R.id.list, "field 'mGridView'");
        target.mGridView = finder.castView(view, android.R.id.list, "field 'mGridView'");
        view = finder.findRequiredView(source,R.id.ad_title, "field 'mAdTitleText'");
        target.mAdTitleText = finder.castView(view, R.id.ad_title, "field 'mAdTitleText'");
        view = finder.findRequiredView(source,R.id.ad_body, "field 'mAdBodyText'");
        target.mAdBodyText = finder.castView(view, R.id.ad_body, "field 'mAdBodyText'");
        view = finder.findRequiredView(source,R.id.image_ad, "field 'mAdImage'");
        target.mAdImage = finder.castView(view, R.id.image_ad, "field 'mAdImage'");
        view = finder.findRequiredView(source,R.id.ad_button, "field 'mAdButton'");
        target.mAdButton = finder.castView(view, R.id.ad_button, "field 'mAdButton'");
        view = finder.findRequiredView(source,R.id.ad_layout, "field 'mAdLayout'");
        target.mAdLayout = view;
    }

    @Override
    public void bind(Finder finder, Object target, Object source) {
        bind(finder, (ManageTypeFileActivity)target, source);
    }

    public void unbind(ManageTypeFileActivity target) {
        target.mGridView = null;
        target.mAdTitleText = null;
        target.mAdBodyText = null;
        target.mAdImage = null;
        target.mAdButton = null;
        target.mAdLayout = null;
    }

    @Override
    public void unbind(Object target) {
        unbind((ManageTypeFileActivity)target);
    }
}
