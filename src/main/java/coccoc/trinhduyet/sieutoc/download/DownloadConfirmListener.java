/*
 * Button handler for the dialog built by DownloadStartListener. It keeps the url, user agent,
 * content disposition and MIME type captured for that dialog, and passes them with the parent's
 * activity to DownloadHandler.startDownload.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.DialogInterface;

final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
    final DownloadStartListener parent;
    final String url;
    final String userAgent;
    final String contentDisposition;
    final String mimeType;
    
    DownloadConfirmListener(DownloadStartListener parent, String url, String userAgent, String contentDisposition, String mimeType) {
        super();
        this.parent = parent;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
    }
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The same instance is registered for both dialog buttons, so which is the only way to
        // tell them apart.
        switch (which) {
            // Cancel and any other button do nothing, so the dialog simply closes.
            case DialogInterface.BUTTON_POSITIVE: {
                DownloadHandler.startDownload(this.parent.activity, this.url, this.userAgent, this.contentDisposition, this.mimeType);
                break;
            }
        }
    }
}
