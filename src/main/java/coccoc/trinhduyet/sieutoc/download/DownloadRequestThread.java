/*
 * Probes a URL on a background thread, then queues the given DownloadManager request for it. It
 * opens a connection, adding cookie and user agent only when a cookie exists. On HTTP 200 it reads
 * the Content-Type without parameters and any Content-Disposition. These values choose a MIME type
 * and a file name under the public Downloads directory. Then the request is enqueued and a pending
 * message with the file name is shown.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.utils.FileSizeUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadRequestThread extends Thread
{
    private final Activity activity;
    private final DownloadManager.Request request;
    private final String url;
    private final String cookie;
    private final String userAgent;
    
    public DownloadRequestThread(final Activity activity, final DownloadManager.Request request, final String url, final String cookie, final String userAgent) {
        super();
        this.activity = activity;
        this.request = request;
        this.url = url;
        this.cookie = cookie;
        this.userAgent = userAgent;
    }
    
    public final void run() {
        String contentDisposition = null;
        HttpURLConnection connection = null;
        String contentType = null;
        try {
            connection = (HttpURLConnection)new URL(this.url).openConnection();
            // User-Agent is set only inside this branch, so a request without a cookie goes out
            // with the connection's default agent.
            if (this.cookie != null && !this.cookie.isEmpty()) {
                connection.addRequestProperty("Cookie", this.cookie);
                connection.setRequestProperty("User-Agent", this.userAgent);
            }
            connection.connect();
            // Any other status leaves contentType null, which later skips the file name and
            // destination.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                contentType = connection.getHeaderField("Content-Type");
                if (contentType != null) {
                    // Drop parameters such as the charset
                    final int index = contentType.indexOf(';');
                    if (index != -1) {
                        contentType = contentType.substring(0, index);
                    }
                }
                final String headerField = connection.getHeaderField("Content-Disposition");
                if (headerField != null) {
                    contentDisposition = headerField;
                }
            }
        }
        catch (IllegalArgumentException | IOException ex) {
            if (connection != null) {
                connection.disconnect();
            }
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        final String guessFileName;
        if (contentType != null) {
            if (contentType.equalsIgnoreCase("text/plain") || contentType.equalsIgnoreCase("application/octet-stream")) {
                final String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this.url));
                if (mimeTypeFromExtension != null) {
                    this.request.setMimeType(mimeTypeFromExtension);
                }
            }
            guessFileName = URLUtil.guessFileName(this.url, contentDisposition, contentType);
            this.request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
        }
        else {
            // Without a content type the destination stays as the caller set it, and the message
            // ends in a bare space.
            guessFileName = "";
        }
        final DownloadManager downloadManager = (DownloadManager)this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(this.request);
        FileSizeUtils.showMessage(this.activity, this.activity.getString(R.string.download_pending) + " " + guessFileName);
    }
}
