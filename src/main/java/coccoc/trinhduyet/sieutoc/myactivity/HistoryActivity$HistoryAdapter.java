package coccoc.trinhduyet.sieutoc.myactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

import java.util.List;

final class HistoryActivity$HistoryAdapter extends ArrayAdapter {

  private final LayoutInflater inflater;
  private final int layoutId;
  private final Context context;
  final HistoryActivity activity;

  public HistoryActivity$HistoryAdapter(HistoryActivity activity, Context context, List objects) {
    super(context, R.layout.list_history_item, objects);
    this.activity = activity;
    this.context = context;
    this.layoutId = R.layout.list_history_item;
    this.inflater = LayoutInflater.from(this.context);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // The list given to the constructor must hold only HistoryEntry objects, or this cast fails.
    HistoryEntry entry = (HistoryEntry) getItem(position);
    // we need to update the view
    // 1) inflate a new one
    // 2) re-use the existing view and update the ImageView, TextViews
    HistoryActivity$HistoryAdapter$ViewHolder holder;
    if(convertView == null) {
      // With a null parent, the layout_* attributes on the row's root view are not applied.
      convertView = inflater.inflate(layoutId, null);
      holder      = new HistoryActivity$HistoryAdapter$ViewHolder(this, convertView);
      // The tag lets recycled rows reuse the holder below without looking up their views again.
      convertView.setTag(holder);
    } else {
      holder = (HistoryActivity$HistoryAdapter$ViewHolder) convertView.getTag();
    }
    holder.mUrlText.setText(entry.getUrl());
    holder.mTitleText.setText(entry.getTitle());
    // A new listener is set on every bind so a recycled row deletes the entry it now shows.
    holder.mDeleteImage.setOnClickListener(new DeleteClickListener(this, entry, position));
    return convertView;
  }

}
