/*
 * WebView download hook that asks before downloading. It shows a dialog titled with the file name
 * guessed from the URL, Content-Disposition and MIME type, and gives the action_download and
 * action_cancel buttons one DownloadConfirmListener holding those details.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import browser.internetbrowser.browsergo.R;

public final class DownloadStartListener implements DownloadListener
{
    final Activity activity;
    
    public DownloadStartListener(final Activity activity) {
        super();
        this.activity = activity;
    }
    
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        final String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        final DownloadConfirmListener listener = new DownloadConfirmListener(this, url, userAgent, contentDisposition, mimeType);
        new AlertDialog.Builder(this.activity).setTitle(fileName).setMessage(this.activity.getResources().getString(R.string.dialog_download)).setPositiveButton(this.activity.getResources().getString(R.string.action_download), listener).setNegativeButton(this.activity.getResources().getString(R.string.action_cancel), listener).show();
    }
}
