package coccoc.trinhduyet.sieutoc.download;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the grid and ad views; the grid uses the platform list id, so the layout must declare
 * android:id/list.
 */
public class ManageTypeFileActivity$$ViewBinder
        implements ViewBinder {

    public void bind(Finder finder, final ManageTypeFileActivity target, Object source) {
        Object obj = finder.findRequiredView(source,android.R.id.list, "field 'mGridView'");
        target.mGridView = (GridView)finder.castView(((View) (obj)),android.R.id.list, "field 'mGridView'");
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
    }

    @Override
    public void bind(Finder finder, Object obj, Object obj1) {
        bind(finder, (ManageTypeFileActivity)obj, obj1);
    }

    /**
     * Clears every bound field so the views are not held after teardown; keep this list in step
     * with bind.
     */
    public void unbind(ManageTypeFileActivity target) {
        target.mGridView = null;
        target.mAdTitleText = null;
        target.mAdBodyText = null;
        target.mAdImage = null;
        target.mAdButton = null;
        target.mAdLayout = null;
    }

    @Override
    public void unbind(Object obj) {
        unbind((ManageTypeFileActivity)obj);
    }
}
