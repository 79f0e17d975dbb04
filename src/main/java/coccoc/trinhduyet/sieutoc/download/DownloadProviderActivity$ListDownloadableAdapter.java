package coccoc.trinhduyet.sieutoc.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import browser.internetbrowser.browsergo.R;

import java.util.List;

/**
 * Shows one row per downloadable file, each with a download button tied to that file.
 */
final class DownloadProviderActivity$ListDownloadableAdapter extends ArrayAdapter<DownloadItem> {

    final Context context;
    final int layoutResId;
    final float density;
    final LayoutInflater inflater;

    final DownloadProviderActivity activity;

    public DownloadProviderActivity$ListDownloadableAdapter(DownloadProviderActivity activity, Context context, List<DownloadItem> downloadableFiles) {
        super(context, R.layout.list_downloadable_item, downloadableFiles);
        this.activity = activity;
        this.context = context;
        this.layoutResId = R.layout.list_downloadable_item;
        this.inflater = LayoutInflater.from(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadItem downloadableFile = getItem(position);

        DownloadProviderActivity$ListDownloadableAdapter$ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder goes into the tag so later reuse skips
            // binding.
            convertView = inflater.inflate(layoutResId, null);
            holder = new DownloadProviderActivity$ListDownloadableAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was first inflated.
            holder = (DownloadProviderActivity$ListDownloadableAdapter$ViewHolder) convertView.getTag();
        }

        holder.nameText.setText(downloadableFile.getName());
        holder.urlText.setText(downloadableFile.getUrl());
        // A TextView only runs its marquee while selected.
        holder.urlText.setSelected(true);

        // A new listener on every call, since a recycled row's button would otherwise still point
        // at the previous file.
        holder.downloadButton.setOnClickListener(new RenameClickListener(this, downloadableFile));
        return convertView;
    }
}
