/*
 * The target is a static method of DownloadList that takes the list as an argument, whereas the
 * sibling listeners call downloadHandler directly.
 */
package com.fenveria.providers.downloads.ui;

import android.content.DialogInterface;

/**
 * Passes the captured id to DownloadList.removeDownload whichever dialog button was pressed.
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
        DownloadList.removeDownload(downloadList, downloadId);
    }
}
