/*
 * Receives the links found for a page and updates the downloadable list; it does nothing once the
 * activity is finishing.
 */
package com.fenveria.providers.downloads.ui.fragment;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.download.LinkResultCallback;

import java.util.ArrayList;
import java.util.List;

final class DownloadListCallback implements LinkResultCallback {
    final FragmentDownloadable downloadable;

    DownloadListCallback(FragmentDownloadable downloadable) {
        this.downloadable = downloadable;
    }

    /**
     * Handles three cases. A non-empty result replaces the stored tabs and refreshes the list. An
     * empty or null result with no stored tabs shows the no-link message. An empty or null result
     * while old tabs exist clears them to an empty list and refreshes, so stale links disappear.
     */
    public final void onLinksFetched(String url, List links) {
        if(!this.downloadable.activity.isFinishing()) {
            if(links != null && links.size() > 0) {
                this.downloadable.browserApp.setTabs(links);
                this.downloadable.populateList();
            } else if(this.downloadable.browserApp.getTabs() == null || this.downloadable.browserApp.getTabs().size() == 0) {
                this.downloadable.mStatusText.setText(this.downloadable.getString(R.string.text_no_link_detected));
            } else {
                this.downloadable.browserApp.setTabs(new ArrayList());
                this.downloadable.populateList();
            }
        }

    }
}
