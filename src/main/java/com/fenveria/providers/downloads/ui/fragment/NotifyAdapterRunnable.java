/*
 * Tells the updater's adapter that its data changed; DownloadListUpdater posts this to the UI
 * thread.
 */
package com.fenveria.providers.downloads.ui.fragment;

final class NotifyAdapterRunnable implements Runnable {
    final DownloadListUpdater updater;

    NotifyAdapterRunnable(DownloadListUpdater updater) {
        this.updater = updater;
    }

    public final void run() {
        this.updater.adapter.notifyDataSetChanged();
    }
}
