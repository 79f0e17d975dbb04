/*
 * Dialog button handler that passes the captured download id to DownloadList's
 * downloadHandler.restartDownload, ignoring which button was pressed.
 */
package com.fenveria.providers.downloads.ui;

import android.content.DialogInterface;

final class RestartDownloadClickListener implements DialogInterface.OnClickListener {
    final DownloadList downloadList;
    final long downloadId;

    RestartDownloadClickListener(DownloadList downloadList, long downloadId) {
        this.downloadList = downloadList;
        this.downloadId = downloadId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        downloadList.downloadHandler.restartDownload(downloadId);
    }
}
