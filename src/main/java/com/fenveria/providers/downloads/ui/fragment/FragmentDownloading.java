/*
 * Builds the list from a download-database cursor of rows whose status is neither successful nor
 * failed, and acts as the adapter's selection listener. The checked download ids are kept in a set
 * on the fragment. The cursor opened in onCreateView is closed in onDestroyView, so each view
 * creation pairs with one close.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.app.DownloadManager;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import browser.internetbrowser.browsergo.R;

import com.fenveria.providers.DownloadDatabase;
import com.fenveria.providers.downloads.ui.DownloadListAdapter;
import com.fenveria.providers.downloads.ui.DownloadSelectionListener;

import java.util.HashSet;
import java.util.Set;

/**
 * The "Downloading" tab: the downloads that have not ended. The adapter requeries the cursor as
 * the provider changes, so finished rows leave the list.
 */
public class FragmentDownloading extends Fragment implements DownloadSelectionListener
{
    /**
     * Ids live on the fragment rather than the view, so checks outlast onDestroyView; a set
     * ignores a repeated add and the removal of an absent id.
     */
    private final Set<Long> checkedIds = new HashSet<Long>();
    private Cursor cursor;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_downloading, container, false);
        // Both statuses fill the two placeholders as string arguments, so a row with any other
        // status stays in the list.
        this.cursor = new DownloadDatabase(this.getActivity().getContentResolver(), this.getActivity().getPackageName()).query(DownloadManager.COLUMN_STATUS + " NOT IN (?, ?)", new String[] { String.valueOf(DownloadManager.STATUS_SUCCESSFUL), String.valueOf(DownloadManager.STATUS_FAILED) });
        ((ListView) rootView.findViewById(R.id.list)).setAdapter(new DownloadListAdapter(this.getActivity(), this.cursor, this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        this.cursor.close();
        super.onDestroyView();
    }

    @Override
    public boolean isItemChecked(final long downloadId) {
        return this.checkedIds.contains(downloadId);
    }

    @Override
    public void onItemCheckedChanged(final long downloadId, final boolean isChecked) {
        if (isChecked) {
            this.checkedIds.add(downloadId);
        } else {
            this.checkedIds.remove(downloadId);
        }
    }
}
