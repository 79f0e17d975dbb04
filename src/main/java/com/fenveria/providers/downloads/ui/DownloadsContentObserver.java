/*
 * Forwards every content change to DownloadList.onDownloadsChanged, whether or not it is a
 * self-change.
 */
package com.fenveria.providers.downloads.ui;

import android.database.ContentObserver;
import android.os.Handler;

final class DownloadsContentObserver extends ContentObserver {
    final DownloadList downloadList;

    public DownloadsContentObserver(DownloadList downloadList) {
        // A Handler created with no arguments uses the constructing thread's Looper, so onChange
        // is delivered on that thread.
        super(new Handler());
        this.downloadList = downloadList;
    }

    @Override
    public final void onChange(boolean selfChange) {
        downloadList.onDownloadsChanged();
    }
}
