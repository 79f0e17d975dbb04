/*
 * Broadcast receiver tied to one DownloadProviderActivity; for any intent it ignores context and
 * intent and calls the static openDownloadList with the held activity.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DownloadCompleteReceiver extends BroadcastReceiver
{
    final DownloadProviderActivity activity;
    
    DownloadCompleteReceiver(DownloadProviderActivity activity) {
        super();
        this.activity = activity;
    }
    
    public final void onReceive(final Context context, final Intent intent) {
        DownloadProviderActivity.openDownloadList(this.activity);
    }
}
