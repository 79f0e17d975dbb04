package coccoc.trinhduyet.sieutoc.myactivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import coccoc.trinhduyet.sieutoc.BaseActivity;
import coccoc.trinhduyet.sieutoc.data.HistoryEntry;
import coccoc.trinhduyet.sieutoc.history.HistoryManager;

import java.util.List;

public class HistoryActivity extends BaseActivity {
    List historyItems;
    HistoryAdapter adapter;

    @Bind(android.R.id.list) ListView mHistoryList;
    HistoryManager historyManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Must follow setContentView so the @Bind views exist in the inflated layout.
        ButterKnife.bind(this);
        setScreenTitle(getString(R.string.activity_history));

        // Initialize the history manager
        historyManager = HistoryManager.getInstance();
        // Load the history items and set the list adapter for the ListView
        historyItems = historyManager.getAll();
        // The adapter and the delete listener share this list. Removing an entry from it and
        // notifying the adapter updates the screen.
        adapter = new HistoryAdapter(this, this, historyItems);
        mHistoryList.setAdapter(adapter);
        // The listener reads activity.adapter, so the adapter must be set first.
        mHistoryList.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    static final class HistoryAdapter extends ArrayAdapter {

        private final LayoutInflater inflater;
        private final int layoutId;
        private final Context context;
        final HistoryActivity activity;

        public HistoryAdapter(HistoryActivity activity, Context context, List objects) {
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
            ViewHolder holder;
            if(convertView == null) {
                // With a null parent, the layout_* attributes on the row's root view are not applied.
                convertView = inflater.inflate(layoutId, null);
                holder      = new ViewHolder(this, convertView);
                // The tag lets recycled rows reuse the holder below without looking up their views again.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mUrlText.setText(entry.getUrl());
            holder.mTitleText.setText(entry.getTitle());
            // A new listener is set on every bind so a recycled row deletes the entry it now shows.
            holder.mDeleteImage.setOnClickListener(new DeleteClickListener(this, entry, position));
            return convertView;
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        static class ViewHolder {
            @Bind(R.id.text_title)
            TextView mTitleText;
            @Bind(R.id.text_url)
            TextView mUrlText;
            @Bind(R.id.image_icon)
            ImageView mIconImage;
            @Bind(R.id.image_delete)
            ImageView mDeleteImage;
            final HistoryAdapter adapter;

            public ViewHolder(HistoryAdapter adapter, View v) {
                this.adapter = adapter;
                // Binds against the row view, not the activity, so each holder points at its own row's
                // children.
                ButterKnife.bind(this, v);
            }
        }
    }
}
