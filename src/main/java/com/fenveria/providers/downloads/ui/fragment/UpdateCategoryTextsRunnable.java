/*
 * Writes the file scan's results into the six category labels, then hides the loading indicator
 * and tells the manager that loading is done. It touches views, so it runs on the UI thread, where
 * LoadFileCategoriesTask posts it after the scan finishes.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.view.View;

import java.util.ArrayList;

final class UpdateCategoryTextsRunnable implements Runnable {
    final LoadFileCategoriesTask task;

    UpdateCategoryTextsRunnable(LoadFileCategoriesTask task) {
        this.task = task;
    }

    public final void run() {
        // Each map value must be an ArrayList or the cast throws; a missing key gives null.
        ArrayList apkFiles = (ArrayList) this.task.manager.fileScanner.getCategoryFiles().get("apk");
        ArrayList rarFiles = (ArrayList) this.task.manager.fileScanner.getCategoryFiles().get("rar");
        ArrayList videoFiles = (ArrayList) this.task.manager.fileScanner.getCategoryFiles().get("videos");
        ArrayList musicFiles = (ArrayList) this.task.manager.fileScanner.getCategoryFiles().get("music");
        ArrayList imageFiles = (ArrayList) this.task.manager.fileScanner.getCategoryFiles().get("images");
        ArrayList docFiles = (ArrayList) this.task.manager.fileScanner.getCategoryFiles().get("documents");
        
        // The sizes array is read by position: 0 apk, 1 rar, 2 videos, 3 music, 4 images, 5
        // documents, matching the key order above. A category with 3 files shows "3 items ("
        // followed by its readable total size and ")".
        if(apkFiles != null) {
            this.task.manager.mAPKText.setText((apkFiles.size() + " items (" + this.task.manager.getReadableFileSize(this.task.manager.fileScanner.getCategorySizes()[0]) + ")"));
        } else {
            // A missing category shows "0 items" with no size.
            this.task.manager.mAPKText.setText("0 items");
        }

        if(rarFiles != null) {
            this.task.manager.mRarText.setText((rarFiles.size() + " items (" + this.task.manager.getReadableFileSize(this.task.manager.fileScanner.getCategorySizes()[1]) + ")"));
        } else {
            this.task.manager.mRarText.setText("0 items");
        }

        if(videoFiles != null) {
            this.task.manager.mVideoText.setText((videoFiles.size() + " items (" + this.task.manager.getReadableFileSize(this.task.manager.fileScanner.getCategorySizes()[2]) + ")"));
        } else {
            this.task.manager.mVideoText.setText("0 items");
        }

        if(musicFiles != null) {
            this.task.manager.mMusicText.setText((musicFiles.size() + " items (" + this.task.manager.getReadableFileSize(this.task.manager.fileScanner.getCategorySizes()[3]) + ")"));
        } else {
            this.task.manager.mMusicText.setText("0 items");
        }

        if(imageFiles != null) {
            this.task.manager.mImagesText.setText((imageFiles.size() + " items (" + this.task.manager.getReadableFileSize(this.task.manager.fileScanner.getCategorySizes()[4]) + ")"));
        } else {
            this.task.manager.mImagesText.setText("0 items");
        }

        if(docFiles != null) {
            this.task.manager.mDocumentsText.setText((docFiles.size() + " items (" + this.task.manager.getReadableFileSize(this.task.manager.fileScanner.getCategorySizes()[5]) + ")"));
        } else {
            this.task.manager.mDocumentsText.setText("0 items");
        }
        // Hidden only after all six labels are set; the manager's completion hook runs last.
        this.task.manager.mLoadingProgress.setVisibility(View.GONE);
        this.task.manager.onFileCategoriesLoaded();
    }
}
