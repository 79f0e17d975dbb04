package coccoc.trinhduyet.sieutoc.download;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import coccoc.trinhduyet.sieutoc.utils.PagerSlidingTabStrip;

/**
 * Binds the tabs, pager, ad views and storage views; every id must exist in the layout or binding
 * fails.
 */
public class DownloadableActivity$$ViewBinder
        implements ViewBinder {

    public void bind(Finder finder, final DownloadableActivity target, Object source) {
        Object obj = finder.findRequiredView(source,R.id.tabs, "field 'mTabs'");
        target.mTabs = (PagerSlidingTabStrip)finder.castView(((View) (obj)),R.id.tabs, "field 'mTabs'");
        obj = finder.findRequiredView(source,R.id.pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager)finder.castView(((View) (obj)),R.id.pager, "field 'mViewPager'");
        obj = finder.findRequiredView(source,R.id.ad_title, "field 'mAdTitleText'");
        target.mAdTitleText = (TextView)finder.castView(((View) (obj)), R.id.ad_title, "field 'mAdTitleText'");
        obj = finder.findRequiredView(source,R.id.ad_body, "field 'mAdBodyText'");
        target.mAdBodyText = (TextView)finder.castView(((View) (obj)), R.id.ad_body, "field 'mAdBodyText'");
        obj = finder.findRequiredView(source,R.id.image_ad, "field 'mAdImage'");
        target.mAdImage = (ImageView)finder.castView(((View) (obj)), R.id.image_ad, "field 'mAdImage'");
        obj = finder.findRequiredView(source,R.id.ad_button, "field 'mAdButton'");
        target.mAdButton = (Button)finder.castView(((View) (obj)), R.id.ad_button, "field 'mAdButton'");
        obj = finder.findRequiredView(source,R.id.ad_layout, "field 'mAdLayout'");
        // The field is a plain View, so no cast is needed.
        target.mAdLayout = (View)obj;
        obj = finder.findRequiredView(source,R.id.progress_free_space, "field 'mFreeSpaceProgress'");
        target.mFreeSpaceProgress = (ProgressBar)finder.castView(((View) (obj)),R.id.progress_free_space, "field 'mFreeSpaceProgress'");
        obj = finder.findRequiredView(source,R.id.text_free_space, "field 'mFreeSpaceText'");
        target.mFreeSpaceText = (TextView)finder.castView(((View) (obj)),R.id.text_free_space, "field 'mFreeSpaceText'");
    }

    /**
     * Type-erased entry point; the target must be a DownloadableActivity or the cast fails.
     */
    @Override
    public void bind(Finder finder, Object obj, Object obj1) {
        bind(finder, (DownloadableActivity)obj, obj1);
    }

    /**
     * Clears every bound field so the views are not held after teardown; keep this list in step
     * with bind.
     */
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
    public void unbind(Object obj) {
        unbind((DownloadableActivity)obj);
    }
}
