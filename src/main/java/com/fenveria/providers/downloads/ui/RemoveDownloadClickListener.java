package com.fenveria.providers.downloads.ui;

import android.content.DialogInterface;

/**
 * Passes the captured id to DownloadList.access$300 whichever dialog button was pressed.
 */
final class RemoveDownloadClickListener implements DialogInterface.OnClickListener {
    final DownloadList downloadList;
    final long downloadId;

    RemoveDownloadClickListener(DownloadList downloadList, long downloadId) {
        this.downloadList = downloadList;
        this.downloadId = downloadId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadList.access$300(downloadList, downloadId);
    }
}
