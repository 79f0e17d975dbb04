/*
 * Removes one history entry when its delete icon is tapped. It deletes the entry from the history
 * manager by URL, removes the activity's list item at the position captured when the row was
 * bound, and then refreshes the list.
 */
package coccoc.trinhduyet.sieutoc.myactivity;

import android.view.View;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

// OnDeleteClickListener for the delete button on each history item
final class DeleteClickListener implements View.OnClickListener {
  final HistoryActivity.HistoryAdapter adapter;

  final HistoryEntry entry;

  final int position;

  DeleteClickListener(final HistoryActivity.HistoryAdapter adapter, final HistoryEntry entry, final int position) {
    this.adapter = adapter;
    this.entry = entry;
    this.position = position;
  }

  @Override
  public final void onClick(final View v) {
    // Click delete on the item
    this.adapter.activity.historyManager.deleteHistoryItem(this.entry.getUrl());
    // The activity's adapter was built on this list, so removing the item here and then notifying
    // that adapter makes the row disappear.
    this.adapter.activity.historyItems.remove(this.position);
    this.adapter.activity.adapter.notifyDataSetChanged();
  }
}
