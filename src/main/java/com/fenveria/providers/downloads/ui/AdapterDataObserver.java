package com.fenveria.providers.downloads.ui;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver {
    final DownloadList downloadList;

    private AdapterDataObserver(DownloadList downloadList) {
        this.downloadList = downloadList;
    }

    /**
     * The byte argument is ignored. This constructor only makes the private one reachable within
     * the package.
     */
    AdapterDataObserver(DownloadList downloadList, byte ignored) {
        this(downloadList);
    }

    @Override
    public final void onChanged() {
        // The selection is refreshed before the list view, so the redraw sees the updated
        // selection.
        downloadList.refreshSelection();
        downloadList.refreshListView();
    }
}
