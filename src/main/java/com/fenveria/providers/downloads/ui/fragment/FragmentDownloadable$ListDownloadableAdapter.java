package com.fenveria.providers.downloads.ui.fragment;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.download.DownloadItem;
import coccoc.trinhduyet.sieutoc.download.FileSizeFormatter;

import java.util.List;

/**
 * ArrayAdapter showing DownloadItem rows for FragmentDownloadable, using list_downloadable_item
 * for each row.
 */
final class FragmentDownloadable$ListDownloadableAdapter extends ArrayAdapter<DownloadItem> {
    final Context context;
    final int layoutResId;
    final LayoutInflater inflater;
    final float density;
    final FragmentDownloadable fragment;

    public FragmentDownloadable$ListDownloadableAdapter(FragmentDownloadable f, Context context, List<DownloadItem> data) {
        super(context, R.layout.list_downloadable_item, data);
        fragment = f;
        this.context = context;
        layoutResId = R.layout.list_downloadable_item;
        inflater = LayoutInflater.from(context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        final DownloadItem item = getItem(position);
        final FragmentDownloadable$ListDownloadableAdapter$ViewHolder holder;

        // Only freshly inflated rows get a new holder. Recycled rows reuse their tag, so every
        // field below is set on each call.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
            FragmentDownloadable$ListDownloadableAdapter$ViewHolder viewHolder = new FragmentDownloadable$ListDownloadableAdapter$ViewHolder(this, convertView);
            convertView.setTag(viewHolder);

            holder = viewHolder;
        } else {
            holder = (FragmentDownloadable$ListDownloadableAdapter$ViewHolder) convertView.getTag();
        }

        // Name and extension are joined with a dot, so "report" and "pdf" show as "report.pdf".
        holder.nameText.setText(item.getName() + "." + item.getExtension());
        holder.urlText.setText(item.getUrl());

        // A size of zero or less shows "???" instead of a formatted size.
        if (item.getSize() <= 0) {
            holder.mSizeText.setText("???");
        } else {
            holder.mSizeText.setText(FileSizeFormatter.formatSize(item.getSize()));
        }

        // A new listener on each bind replaces the recycled one, so the button acts on this row's
        // item.
        holder.downloadButton.setOnClickListener(new SaveDialogClickListener(this, item));

        return convertView;
    }
}
