/*
 * Fills in file details for each download item in turn, replacing it in place in the list with
 * FileInfoFetcher's result.
 */
package com.fenveria.providers.downloads.ui.fragment;

import coccoc.trinhduyet.sieutoc.download.DownloadItem;
import coccoc.trinhduyet.sieutoc.download.FileInfoFetcher;

import java.util.List;

final class DownloadListUpdater implements Runnable {
    final FragmentDownloadable downloadable;
    final List items;
    final FragmentDownloadable.ListDownloadableAdapter adapter;

    DownloadListUpdater(FragmentDownloadable downloadable, List items, FragmentDownloadable.ListDownloadableAdapter adapter) {
        this.downloadable = downloadable;
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * The adapter is told to refresh after every item, so rows update one by one; three items mean
     * three fetches and up to three refreshes. Each refresh is posted to the UI thread and skipped
     * when the activity is null or finishing, while fetching still continues.
     */
    public final void run() {
        int i = 0;

        // Replace each item with its fetched file info and refresh the list after every item
        while(i < this.items.size()) {
            this.items.set(i, FileInfoFetcher.fetchFileInfo((DownloadItem)this.items.get(i)));
            if(this.downloadable.activity != null && !this.downloadable.activity.isFinishing()) {
                this.downloadable.activity.runOnUiThread(new NotifyAdapterRunnable(this));
            }

            ++i;
        }

    }
}
