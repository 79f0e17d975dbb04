/*
 * Binds nine views of DownloadableActivity's layout into its fields: the tab strip, the pager, the
 * five ad views and the two free-space views. Each lookup goes through the finder by resource id
 * and is cast to its field's type, except mAdLayout, which stays a plain View. The untyped bind
 * and unbind methods cast the target and delegate to the typed ones. unbind nulls all nine fields
 * so the activity does not keep references to its views after unbinding. The lookups run in order,
 * and each quoted field name is what the finder reports if that id is missing.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DownloadableActivity$$ViewBinder
        implements ViewBinder {

    public void bind(Finder finder, final DownloadableActivity target, Object source) {
        View view = finder.findRequiredView(source,R.id.tabs, "field 'mTabs'");
        // castView returns the type of the field it is assigned to, so mTabs gets a
        // PagerSlidingTabStrip and mViewPager a ViewPager.
        target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
        view = finder.findRequiredView(source,R.id.pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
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
        view = finder.findRequiredView(source,R.id.progress_free_space, "field 'mFreeSpaceProgress'");
        // mFreeSpaceProgress must be a ProgressBar and mFreeSpaceText a TextView, matching the
        // field types in the activity.
        target.mFreeSpaceProgress = finder.castView(view, R.id.progress_free_space, "field 'mFreeSpaceProgress'");
        view = finder.findRequiredView(source,R.id.text_free_space, "field 'mFreeSpaceText'");
        target.mFreeSpaceText = finder.castView(view, R.id.text_free_space, "field 'mFreeSpaceText'");
    }

    @Override
    public void bind(Finder finder, Object target, Object source) {
        bind(finder, (DownloadableActivity)target, source);
    }

    public void unbind(DownloadableActivity target) {
        target.mTabs = null;
        target.mViewPager = null;
        target.mAdTitleText = null;
        target.mAdBodyText = null;
        target.mAdImage = null;
        target.mAdButton = null;
        target.mAdLayout = null;
        target.mFreeSpaceProgress = null;
        target.mFreeSpaceText = null;
    }

    @Override
    public void unbind(Object target) {
        unbind((DownloadableActivity)target);
    }
}
