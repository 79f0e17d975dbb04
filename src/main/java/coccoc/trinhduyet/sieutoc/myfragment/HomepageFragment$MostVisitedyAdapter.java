package coccoc.trinhduyet.sieutoc.myfragment;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Backed by the same list as HomepageFragment.mostVisitedList. Removals from that list show after
 * notifyDataSetChanged.
 */
final class HomepageFragment$MostVisitedyAdapter extends ArrayAdapter<HistoryEntry>
{
    public HomepageFragment$MostVisitedyAdapter(HomepageFragment fragment, Context context, List<HistoryEntry> items)
    {
        super(context, R.layout.list_most_visited_item, items);
        this.fragment = fragment;
        this.context = context;
        this.layoutResId = R.layout.list_most_visited_item;
        this.inflater = LayoutInflater.from(context);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final int layoutResId;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        HistoryEntry item = getItem(position);
        HomepageFragment$MostVisitedyAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, null);
            holder = new HomepageFragment$MostVisitedyAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HomepageFragment$MostVisitedyAdapter$ViewHolder)convertView.getTag();
        }
        holder.mUrlText.setText(item.getUrl());
        holder.mTitleText.setText(item.getTitle());
        Picasso.with(this.context).load(Uri.parse("http://www.google.com/s2/favicons?domain=" + item.getUrl())).into(holder.mIconImage);

        // A new listener is set on every bind, so a recycled row deletes the item and position it
        // currently shows.
        holder.mDeleteImage.setOnClickListener(new MostVisitedDeleteListener(this, item, position));
        return convertView;
    }

	final HomepageFragment fragment;
}
