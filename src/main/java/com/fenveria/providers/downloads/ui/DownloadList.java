/*
 * Shows the downloads table through one cursor grouped by DateSortedListAdapter, and keeps a set
 * of checked download ids alongside it. Checkbox clicks from rows reach onItemCheckedChanged. Taps
 * on rows reach onChildClick, which reads the tapped row's status from the shared cursor to build
 * its dialog.
 */
package com.fenveria.providers.downloads.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import com.facebook.ads.n;
import com.fenveria.providers.DownloadDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's downloads grouped by day, newest first. A tap on a row asks what to do with it by its
 * status: cancel a running one, restart or remove a failed one, clear or remove a finished one.
 */
public class DownloadList extends Activity implements DownloadSelectionListener, ExpandableListView.OnChildClickListener
{
    DownloadDatabase downloadHandler;
    DateSortedListAdapter listAdapter;
    ExpandableListView listView;
    n nativeAd;
    TextView mAdTitleText;
    TextView mAdBodyText;
    Button mAdButton;
    ImageView mAdImage;
    View mAdLayout;
    /**
     * Owned by this activity, shared by both adapters and closed in onDestroy.
     */
    private Cursor cursor;
    /**
     * Holds ids, not positions, so a checked row stays checked when rows move between groups.
     */
    private final Set<Long> selectedIds = new HashSet<Long>();

    /**
     * Deletes the download's file and its row.
     */
    static void removeDownload(final DownloadList list, final long downloadId) {
        list.downloadHandler.cancelDownload(downloadId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_download_list);
        this.listView = (ExpandableListView) this.findViewById(R.id.list);
        this.mAdTitleText = (TextView) this.findViewById(R.id.ad_title);
        this.mAdBodyText = (TextView) this.findViewById(R.id.ad_body);
        this.mAdButton = (Button) this.findViewById(R.id.ad_button);
        this.mAdImage = (ImageView) this.findViewById(R.id.image_ad);
        this.mAdLayout = this.findViewById(R.id.ad_layout);

        this.downloadHandler = new DownloadDatabase(this.getContentResolver(), this.getPackageName());
        // A null selection returns every download, newest change first, as DownloadDatabase.query
        // sorts them.
        this.cursor = this.downloadHandler.query(null, null);
        // The row adapter requeries the cursor when the downloads change; the observers then
        // regroup the rows and drop the selection of rows that are gone.
        this.listAdapter = new DateSortedListAdapter(this.cursor, new DownloadListAdapter(this, this.cursor, this));
        this.cursor.registerDataSetObserver(new AdapterDataObserver(this));
        this.cursor.registerContentObserver(new DownloadsContentObserver(this));
        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnChildClickListener(this);
        new ExpandFirstGroupRunnable(this).run();

        this.mAdLayout.setVisibility(View.INVISIBLE);
        this.nativeAd = new n(this, "YOUR_FB_PLACEMENT_ID_DOWNLOAD_LIST");
        this.nativeAd.a(new NativeAdListener(this));
        this.nativeAd.a();
    }

    @Override
    protected void onDestroy() {
        this.cursor.close();
        super.onDestroy();
    }

    final void refreshSelection() {
        final Set<Long> ids = new HashSet<Long>();
        // Walks every row from the start. With {3, 7} checked and rows 7 and 8 present, the set
        // becomes {7}.
        for (this.cursor.moveToPosition(-1); this.cursor.moveToNext(); ) {
            ids.add(this.cursor.getLong(this.cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)));
        }
        this.selectedIds.retainAll(ids);
    }

    final void refreshListView() {
        // The groups must be rebuilt first, or the list would ask for counts from the old group
        // starts.
        this.listAdapter.buildGroups();
        this.listAdapter.notifyDataSetChanged();
    }

    /**
     * A new download may have started a new day's group: open the first one if none is open.
     */
    final void onDownloadsChanged() {
        // Posted rather than run now, so it runs on the UI thread after the current change has
        // been handled.
        this.listView.post(new ExpandFirstGroupRunnable(this));
    }

    @Override
    public boolean isItemChecked(final long downloadId) {
        return this.selectedIds.contains(downloadId);
    }

    @Override
    public void onItemCheckedChanged(final long downloadId, final boolean isChecked) {
        // Selection is tracked by id only. Checking an id already checked, or unchecking one that
        // is absent, changes nothing.
        if (isChecked) {
            this.selectedIds.add(downloadId);
        } else {
            this.selectedIds.remove(downloadId);
        }
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View view, final int groupPosition, final int childPosition, final long id) {
        // Moves the shared cursor to the tapped row; id is that row's _id, as getChildId reads it.
        final Cursor row = this.listAdapter.moveTo(groupPosition, childPosition);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(row.getString(row.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)));
        switch (row.getInt(row.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
            case DownloadManager.STATUS_FAILED: {
                builder.setMessage(R.string.dialog_download_failed).setPositiveButton(R.string.action_retry, new RestartDownloadClickListener(this, id)).setNegativeButton(R.string.action_remove, new RemoveDownloadClickListener(this, id));
                break;
            }
            case DownloadManager.STATUS_SUCCESSFUL: {
                builder.setMessage(R.string.dialog_download_done).setPositiveButton(R.string.action_clear, new ClearDownloadClickListener(this, id)).setNegativeButton(R.string.action_remove, new RemoveDownloadClickListener(this, id));
                break;
            }
            // Pending, running and any other status land here.
            default: {
                // A null listener on the keep button just closes the dialog.
                builder.setMessage(R.string.dialog_download_running).setPositiveButton(R.string.action_cancel_download, new CancelDownloadClickListener(this, id)).setNegativeButton(R.string.action_keep, null);
                break;
            }
        }
        builder.show();
        // Returning true marks the click as handled.
        return true;
    }
}
