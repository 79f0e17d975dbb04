package coccoc.trinhduyet.sieutoc.myactivity;

import android.os.Bundle;
import android.widget.ListView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import coccoc.trinhduyet.sieutoc.BaseActivity;
import coccoc.trinhduyet.sieutoc.history.HistoryManager;

import java.util.List;

public class HistoryActivity extends BaseActivity {
    List historyItems;
    HistoryActivity$HistoryAdapter adapter;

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
        adapter = new HistoryActivity$HistoryAdapter(this, this, historyItems);
        mHistoryList.setAdapter(adapter);
        // The listener reads activity.adapter, so the adapter must be set first.
        mHistoryList.setOnItemClickListener(new HistoryItemClickListener(this));
    }
}
