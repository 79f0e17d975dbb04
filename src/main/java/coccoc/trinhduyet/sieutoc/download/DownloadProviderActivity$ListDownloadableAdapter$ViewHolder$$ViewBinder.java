package coccoc.trinhduyet.sieutoc.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds a list row's views into its holder; all three ids must exist in the row layout or binding
 * fails.
 */
public class DownloadProviderActivity$ListDownloadableAdapter$ViewHolder$$ViewBinder
        implements ViewBinder
{

    public void bind(Finder finder, final DownloadProviderActivity$ListDownloadableAdapter$ViewHolder target, Object source)
    {
        Object obj = finder.findRequiredView(source, R.id.text_name, "field 'nameText'");
        target.nameText = (TextView)finder.castView(((View) (obj)), R.id.text_name, "field 'nameText'");
        obj = finder.findRequiredView(source, R.id.text_url, "field 'urlText'");
        target.urlText = (TextView)finder.castView(((View) (obj)), R.id.text_url, "field 'urlText'");
        obj = finder.findRequiredView(source, R.id.button_download, "field 'downloadButton'");
        target.downloadButton = (ImageView)finder.castView(((View) (obj)), R.id.button_download, "field 'downloadButton'");
    }

    @Override
    public void bind(Finder finder, Object obj, Object obj1)
    {
        // Casts and delegates; a target of another type throws ClassCastException.
        bind(finder,(DownloadProviderActivity$ListDownloadableAdapter$ViewHolder)obj,obj1);
    }

    /**
     * Drops the row's view references; keep in step with bind.
     */
    public void unbind(DownloadProviderActivity$ListDownloadableAdapter$ViewHolder target)
    {
        target.nameText = null;
        target.urlText = null;
        target.downloadButton = null;
    }

    @Override
    public void unbind(Object obj)
    {
        unbind((DownloadProviderActivity$ListDownloadableAdapter$ViewHolder)obj);
    }
}
