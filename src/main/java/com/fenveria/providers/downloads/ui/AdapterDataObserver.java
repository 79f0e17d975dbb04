/*
 * Re-syncs the DownloadList whenever its adapter's data set changes, first refreshing the
 * selection and then the list view, in that order.
 */
package com.fenveria.providers.downloads.ui;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver {
    final DownloadList downloadList;

    AdapterDataObserver(DownloadList downloadList) {
        this.downloadList = downloadList;
    }

    @Override
    public final void onChanged() {
        downloadList.refreshSelection();
        downloadList.refreshListView();
    }
}
