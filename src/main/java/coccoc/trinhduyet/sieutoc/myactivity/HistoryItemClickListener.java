/*
 * Turns a tap on a history row into the activity's result. The clicked entry's URL goes into an
 * extra of the result intent, and the activity is then closed through its back-press handling.
 */
package coccoc.trinhduyet.sieutoc.myactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

// OnItemClickListener for the list of history items
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
  final HistoryActivity activity;

  HistoryItemClickListener(final HistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
    // Get the item that was clicked
    HistoryEntry entry = (HistoryEntry) this.activity.adapter.getItem(position);
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("load_url", entry.getUrl());
    intent.putExtras(bundle);
    // The result is set before the back-press call so that it is in place when the activity is
    // closed.
    activity.setResult(Activity.RESULT_OK, intent);
    activity.onBackPressed();
  }
}
