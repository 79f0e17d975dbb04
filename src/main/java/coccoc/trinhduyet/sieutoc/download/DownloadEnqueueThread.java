/*
 * Hands a prepared DownloadManager request to the system download queue on its own thread, so the
 * caller does not wait on enqueue.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.app.Activity;
import android.app.DownloadManager;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.utils.FileSizeUtils;

final class DownloadEnqueueThread extends Thread
{
    final DownloadManager downloadManager;
    final DownloadManager.Request downloadRequest;
    final Activity activity;
    
    DownloadEnqueueThread(final DownloadManager downloadManager, final DownloadManager.Request downloadRequest, final Activity activity) {
        super();
        this.downloadManager = downloadManager;
        this.downloadRequest = downloadRequest;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        try {
            this.downloadManager.enqueue(this.downloadRequest);
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            FileSizeUtils.showMessage(this.activity, R.string.cannot_download);
        }
        catch (SecurityException ex) {
            FileSizeUtils.showMessage(this.activity, R.string.problem_location_download);
        }
    }
}
