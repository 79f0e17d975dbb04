/*
 * Binds the three row views of one list_downloadable_item row into a ViewHolder, in the order
 * name, url, then download button, and nulls them on unbind. The untyped entry points cast the
 * target and delegate to the typed methods.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DownloadProviderActivity$ListDownloadableAdapter$ViewHolder$$ViewBinder
        implements ViewBinder
{

    public void bind(Finder finder, final DownloadProviderActivity.ListDownloadableAdapter.ViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.text_name, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.text_name, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.text_url, "field 'urlText'");
        target.urlText = finder.castView(view, R.id.text_url, "field 'urlText'");
        view = finder.findRequiredView(source, R.id.button_download, "field 'downloadButton'");
        // downloadButton is cast to the holder's field type, ImageView, so the layout view behind
        // button_download must be an ImageView or a subclass.
        target.downloadButton = finder.castView(view, R.id.button_download, "field 'downloadButton'");
    }

    @Override
    public void bind(Finder finder, Object target, Object source)
    {
        bind(finder, (DownloadProviderActivity.ListDownloadableAdapter.ViewHolder)target, source);
    }

    /**
     * Only the three bound views are cleared; the holder's adapter reference is not touched.
     */
    public void unbind(DownloadProviderActivity.ListDownloadableAdapter.ViewHolder target)
    {
        target.nameText = null;
        target.urlText = null;
        target.downloadButton = null;
    }

    @Override
    public void unbind(Object target)
    {
        unbind((DownloadProviderActivity.ListDownloadableAdapter.ViewHolder)target);
    }
}
