/*
 * Opens the URL of the tapped homepage grid tile in the host activity, looking the item up by
 * position in the fragment's grid adapter.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;
import android.widget.AdapterView;

import coccoc.trinhduyet.sieutoc.model.HomepageItem;

final class GridItemClickListener
        implements AdapterView.OnItemClickListener
{
    GridItemClickListener(HomepageFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id)
    {
        // Reads fragment.gridAdapter at click time; this listener is only attached right after
        // that adapter is set.
        HomepageItem item = this.fragment.gridAdapter.getItem(position);
        this.fragment.activity.openUrl(item.getUrl());
    }

    final HomepageFragment fragment;
}
