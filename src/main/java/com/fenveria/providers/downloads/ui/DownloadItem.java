/*
 * Holds the download id and the listener that the list binds into it, and turns each checkbox
 * click into one onItemCheckedChanged call.
 */
package com.fenveria.providers.downloads.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import browser.internetbrowser.browsergo.R;

/**
 * A row of download_list_item; a click on its checkbox reports the row's download to the
 * selection listener.
 */
public class DownloadItem extends LinearLayout implements View.OnClickListener
{
    private DownloadSelectionListener selectionListener;
    private long downloadId;

    public DownloadItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.findViewById(R.id.download_checkbox).setOnClickListener(this);
    }

    public final void setSelectionListener(final DownloadSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Rows are reused, so the id must be set again each time a row is bound.
     */
    public final void setDownloadId(final long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public final void onClick(final View view) {
        // The checkbox has already toggled when its click listener runs, so isChecked is the new
        // state. The listener must be set before any click.
        this.selectionListener.onItemCheckedChanged(this.downloadId, ((CheckBox) view).isChecked());
    }
}
