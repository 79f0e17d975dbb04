package com.fenveria.providers.downloads.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Holds one row's views, found once when the row is inflated. It is stored as that row view's tag.
 */
class FragmentDownloadable$ListDownloadableAdapter$ViewHolder {
    @Bind(R.id.text_size)
    TextView mSizeText;
    @Bind(R.id.button_download)
    ImageView downloadButton;
    @Bind(R.id.text_name)
    TextView nameText;
    @Bind(R.id.text_url)
    TextView urlText;
    final FragmentDownloadable$ListDownloadableAdapter adapter;

    public FragmentDownloadable$ListDownloadableAdapter$ViewHolder(FragmentDownloadable$ListDownloadableAdapter adapter, View view) {
        this.adapter = adapter;
        // Binding needs the row view itself, not the list, as its root.
        ButterKnife.bind(this, view);
    }
}
