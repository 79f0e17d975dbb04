package com.fenveria.providers.downloads.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveria.providers.DownloadDatabase;
import com.fenveria.providers.DownloadRequest;

import coccoc.trinhduyet.sieutoc.app.BrowserApp;
import coccoc.trinhduyet.sieutoc.app.TrackerType;
import coccoc.trinhduyet.sieutoc.download.DownloadItem;
import coccoc.trinhduyet.sieutoc.download.LinkFetchTask;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the downloadable links found for the "url" argument and enqueues the ones the user picks.
 */
public class FragmentDownloadable extends Fragment implements  View.OnClickListener{

    private static final String TAG = FragmentDownloadable.class.getName();
    @Bind(R.id.text_status)
    TextView mStatusText;
    @Bind(R.id.list)
    ListView mList;
    Tracker tracker;
    DownloadDatabase downloadDatabase;

    private String url;
    private View rootView;

    Activity activity;
    BrowserApp browserApp;

    @Override
    public void onClick(View v) {
        v.getId();
    }

    // Enqueues a download of the given url into the public downloads directory.
    static void startDownload(FragmentDownloadable fragment, String fileUrl, String fileName) {
        Uri uri = Uri.parse(fileUrl);
        DownloadRequest request = new DownloadRequest(uri);
        // The file lands under the public Downloads directory with the name used unchanged, and
        // that name also becomes the title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
        request.setTitle(fileName);
        request.setDescription("Downloading");
        fragment.downloadDatabase.enqueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView uses activity without a null check, so the fragment must be attached by
        // then.
        activity = getActivity();
        if (activity == null) {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_download, null);
        ButterKnife.bind(this, rootView);
        // The fragment must be created with an arguments bundle holding "url", or this throws
        // NullPointerException.
        url = getArguments().getString("url");
        browserApp = ((BrowserApp) activity.getApplication());

        downloadDatabase = new DownloadDatabase(activity.getContentResolver(), activity.getPackageName());

        // The app's cached tab list is reused only when it is non-empty and getLastUrl equals this
        // url. Otherwise the links are fetched again.
        if (browserApp.getTabs() == null || browserApp.getTabs().size() == 0) {
            fetchDownloadInfo();
        } else {
            if (!browserApp.getLastUrl().equals(url)) {
                fetchDownloadInfo();
            } else {
                populateList();
            }
        }
        tracker = ((BrowserApp) activity.getApplication()).getTracker(TrackerType.APP_TRACKER);
        return rootView;
    }

    final void populateList() {
        List<DownloadItem> list = new ArrayList<DownloadItem>(browserApp.getTabs());

        // Bookmarks are appended to a copy of the tabs, so they appear below them in the list and
        // the app's cached tabs stay as they are.
        if (browserApp.getBookmarks() != null) {
            list.addAll(browserApp.getBookmarks());
        }
        final FragmentDownloadable$ListDownloadableAdapter adapter = new FragmentDownloadable$ListDownloadableAdapter(this, activity, list);
        mList.setAdapter(adapter);
        mStatusText.setVisibility(View.GONE);
        // The same list and adapter are handed to a background thread started after the adapter is
        // attached.
        Thread t = new Thread(new DownloadListUpdater(this, list, adapter));
        t.start();
    }

    private void fetchDownloadInfo() {
        // The fetch result comes back through DownloadListCallback, not from this method.
        new LinkFetchTask(activity, url, new DownloadListCallback(this)).execute(new String[] { url });
    }

}
