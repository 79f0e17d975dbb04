package com.fenveria.providers.downloads.ui;

/**
 * Keeps the checked state of downloads by id. The adapter asks it on every bind to restore each
 * checkbox.
 */
public interface DownloadSelectionListener {

    /**
     * @param downloadId the id of the download item that is checked
     * @return true if a download item is checked and false otherwise
     */
    public boolean isItemChecked(long downloadId);

    /**
     * Called when status of a checked item changes.
     *
     * @param downloadId the id of the download item that is checked
     * @param isChecked whether the item is checked
     */
    public void onItemCheckedChanged(long downloadId, boolean isChecked);

}
