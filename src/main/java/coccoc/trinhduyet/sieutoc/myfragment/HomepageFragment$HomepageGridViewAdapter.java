package coccoc.trinhduyet.sieutoc.myfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.model.HomepageItem;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for the homepage grid. Each cell keeps its ViewHolder in its tag.
 */
final class HomepageFragment$HomepageGridViewAdapter extends ArrayAdapter<HomepageItem>
{
    public HomepageFragment$HomepageGridViewAdapter(HomepageFragment fragment, Context context, List<HomepageItem> items)
    {
        super(context, R.layout.grid_homepage_item, items);
        this.fragment = fragment;
        this.context = context;
        this.layoutResId = R.layout.grid_homepage_item;
        this.inflater = LayoutInflater.from(context);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private final Context context;
    private final float density;
    private final LayoutInflater inflater;
    private final int layoutResId;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HomepageItem item = getItem(position);
        HomepageFragment$HomepageGridViewAdapter$ViewHolder holder;
        if (convertView == null) {
            // Only cells inflated here get a ViewHolder tag. The cast in the else branch relies on
            // every recycled view having come from this branch.
            convertView = this.inflater.inflate(this.layoutResId, null);
            holder = new HomepageFragment$HomepageGridViewAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomepageFragment$HomepageGridViewAdapter$ViewHolder)convertView.getTag();
        }
        // The icon is 64 dp converted to pixels, truncated. For example, density 2.0 gives 128 px
        // and density 1.5 gives 96 px.
        int size = (int)(64.0F * this.density);
        Picasso.with(this.context).load(item.getIconUrl()).resize(size, size).centerCrop().into(holder.mIconImage);
        holder.mNameText.setText(item.getName());
        return convertView;
    }

    final HomepageFragment fragment;
}
