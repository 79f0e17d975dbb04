package coccoc.trinhduyet.sieutoc.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.utils.FileSizeUtils;

/**
 * Hands a download the WebView started to the system DownloadManager.
 */
public final class DownloadHandler
{
    /**
     * Without a MIME type the file's type and name are not known yet, so DownloadRequestThread
     * asks the server first; otherwise the request is enqueued at once under the guessed name.
     */
    public static void startDownload(final Activity activity, final String url, final String userAgent, final String contentDisposition, final String mimeType) {
        final String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        final String cookie = CookieManager.getInstance().getCookie(url);
        final DownloadManager.Request request;
        try {
            request = new DownloadManager.Request(Uri.parse(url));
        }
        catch (IllegalArgumentException ex) {
            // DownloadManager takes only http(s) urls.
            FileSizeUtils.showMessage(activity, R.string.cannot_download);
            return;
        }
        request.setMimeType(mimeType);
        if (cookie != null) {
            request.addRequestHeader("Cookie", cookie);
        }
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (mimeType == null) {
            new DownloadRequestThread(activity, request, url, cookie, userAgent).start();
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            new DownloadEnqueueThread((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE), request, activity).start();
            FileSizeUtils.showMessage(activity, activity.getString(R.string.download_pending) + " " + fileName);
        }
    }
}
