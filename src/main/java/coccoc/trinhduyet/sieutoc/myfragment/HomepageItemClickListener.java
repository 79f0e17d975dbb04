/*
 * Opens the tapped most-visited entry's URL in the host activity. It reads the entry by position
 * from the fragment's current most-visited adapter, which onResume replaces each time.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;
import android.widget.AdapterView;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

final class HomepageItemClickListener
        implements AdapterView.OnItemClickListener
{
    HomepageItemClickListener(HomepageFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        HistoryEntry item = this.fragment.mostVisitedAdapter.getItem(position);
        this.fragment.activity.openUrl(item.getUrl());
    }

    final HomepageFragment fragment;
}
