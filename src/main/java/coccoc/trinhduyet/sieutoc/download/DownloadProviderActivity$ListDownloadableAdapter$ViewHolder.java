package coccoc.trinhduyet.sieutoc.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Caches a row's views so recycled rows skip the id lookups; it is stored as the row view's tag.
 */
class DownloadProviderActivity$ListDownloadableAdapter$ViewHolder {

    @Bind(R.id.text_name)
    TextView nameText;

    @Bind(R.id.text_url)
    TextView urlText;

    @Bind(R.id.button_download)
    ImageView downloadButton;

    final DownloadProviderActivity$ListDownloadableAdapter adapter;

    public DownloadProviderActivity$ListDownloadableAdapter$ViewHolder(DownloadProviderActivity$ListDownloadableAdapter listDownloadableAdapter , View v) {
        this.adapter = listDownloadableAdapter;
        // Binding runs once, when the row is first inflated.
        ButterKnife.bind(this, v);
    }
}
