/*
 * Scans the manager's scan root into its file scanner, then posts the category label update to the
 * UI thread, which reads the finished results.
 */
package com.fenveria.providers.downloads.ui.fragment;

final class LoadFileCategoriesTask implements Runnable {
    final FragmentFileManager manager;

    LoadFileCategoriesTask(FragmentFileManager manager) {
        this.manager = manager;
    }

    public final void run() {
        this.manager.fileScanner.scan(this.manager.scanRoot);
        this.manager.activity.runOnUiThread(new UpdateCategoryTextsRunnable(this));
    }
}
