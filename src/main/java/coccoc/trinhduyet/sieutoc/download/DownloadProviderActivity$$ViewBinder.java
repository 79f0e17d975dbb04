package coccoc.trinhduyet.sieutoc.download;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the activity's view fields by id; findRequiredView fails if any of these ids is missing
 * from the layout.
 */
public class DownloadProviderActivity$$ViewBinder
        implements ViewBinder {

    public void bind(Finder finder, final DownloadProviderActivity target, Object source) {
        Object obj = finder.findRequiredView(source,R.id.list, "field 'mList'");
        target.mList = (ListView)finder.castView(((View) (obj)),R.id.list, "field 'mList'");
        obj = finder.findRequiredView(source, R.id.ad_title, "field 'mAdTitleText'");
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

    /**
     * Type-erased entry point; a target of any other type fails the cast.
     */
    @Override
    public void bind(Finder finder, Object obj, Object obj1) {
        bind(finder, (DownloadProviderActivity)obj, obj1);
    }

    /**
     * Clears every bound field so the views are not held after teardown; keep this list in step
     * with bind.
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
    public void unbind(Object obj) {
        unbind((DownloadProviderActivity)obj);
    }
}
