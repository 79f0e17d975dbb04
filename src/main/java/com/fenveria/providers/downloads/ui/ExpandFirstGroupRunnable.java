/*
 * Reads the adapter and view of a DownloadList, so both must be set before it runs.
 */
package com.fenveria.providers.downloads.ui;

// Expands the first group unless some group is already expanded.
final class ExpandFirstGroupRunnable implements Runnable {
    final DownloadList list;

    ExpandFirstGroupRunnable(DownloadList list) {
        this.list = list;
    }

    @Override
    public final void run() {
        // With zero groups nothing is expanded, and expandGroup(0) is never called on an empty
        // list.
        if (list.listAdapter.getGroupCount() != 0) {
            int i;
            // Any single expanded group ends the run, so a user's choice of group is never
            // overridden.
            for (i = 0; i < list.listAdapter.getGroupCount(); i++) {
                if (list.listView.isGroupExpanded(i)) {
                    return;
                }
            }
            list.listView.expandGroup(0);
        }
    }
}
