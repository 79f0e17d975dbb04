/*
 * Deletes one most-visited entry when its row's delete button is tapped. It removes the entry's
 * URL from history, removes the item at the captured position from the shared list, and refreshes
 * the adapter.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

final class MostVisitedDeleteListener
        implements View.OnClickListener
{
    MostVisitedDeleteListener(HomepageFragment.MostVisitedyAdapter adapter, HistoryEntry item, int position)
    {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        this.adapter.fragment.mostVisitedManager.deleteHistoryItem(this.item.getUrl());
        this.adapter.fragment.mostVisitedList.remove(this.position);
        this.adapter.fragment.mostVisitedAdapter.notifyDataSetChanged();
    }

    final HomepageFragment.MostVisitedyAdapter adapter;
    final HistoryEntry item;
    final int position;
}
