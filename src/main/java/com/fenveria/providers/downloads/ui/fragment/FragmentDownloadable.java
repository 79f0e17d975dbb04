/*
 * Shows downloadable links for the url passed in the fragment arguments under "url". onCreateView
 * either reuses the tabs and bookmarks cached on BrowserApp when its last url matches, or starts a
 * LinkFetchTask with a DownloadListCallback. populateList shows the combined list through
 * ListDownloadableAdapter, hides the status text and starts a DownloadListUpdater on a new thread
 * with that same list and adapter. Each row's button gets a SaveDialogClickListener, and
 * startDownload enqueues requests in the DownloadDatabase created in onCreateView.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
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

import com.fenveria.providers.DownloadDatabase;
import com.fenveria.providers.DownloadRequest;

import coccoc.trinhduyet.sieutoc.app.BrowserApp;
import coccoc.trinhduyet.sieutoc.app.TrackerType;
import coccoc.trinhduyet.sieutoc.download.DownloadItem;
import coccoc.trinhduyet.sieutoc.download.FileSizeFormatter;
import coccoc.trinhduyet.sieutoc.download.LinkFetchTask;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class FragmentDownloadable extends Fragment implements  View.OnClickListener{

    private static final String TAG = FragmentDownloadable.class.getName();
    /**
     * Populated by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @Bind(R.id.text_status)
    TextView mStatusText;
    @Bind(R.id.list)
    ListView mList;
    Tracker tracker;
    /**
     * Created in onCreateView, so startDownload can only enqueue after the view has been created.
     */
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
        // The file name gets a leading slash under the public Downloads directory, so "report.pdf"
        // becomes "/report.pdf" there.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
        request.setTitle(fileName);
        request.setDescription("Downloading");
        fragment.downloadDatabase.enqueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView relies on this field, which makes onCreate a required earlier step.
        activity = getActivity();
        if (activity == null) {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_download, null);
        // Binding must come before anything reads mList or mStatusText.
        ButterKnife.bind(this, rootView);
        // The fragment must be created with arguments that hold a "url" string.
        url = getArguments().getString("url");
        browserApp = ((BrowserApp) activity.getApplication());

        downloadDatabase = new DownloadDatabase(activity.getContentResolver(), activity.getPackageName());

        // With no cached tabs the links are fetched. With cached tabs they are reused only when
        // BrowserApp's last url equals this one, so getLastUrl is expected to be non-null whenever
        // tabs exist.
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
        // getTabs must be non-null here, because the copy constructor reads it directly.
        List<DownloadItem> list = new ArrayList<DownloadItem>(browserApp.getTabs());

        // Bookmarks are appended to a copy of the tabs, so they appear below them in the list and
        // the app's cached tabs stay as they are.
        if (browserApp.getBookmarks() != null) {
            list.addAll(browserApp.getBookmarks());
        }
        final ListDownloadableAdapter adapter = new ListDownloadableAdapter(this, activity, list);
        mList.setAdapter(adapter);
        mStatusText.setVisibility(View.GONE);
        // The updater thread receives the same list and adapter that the ListView shows.
        Thread t = new Thread(new DownloadListUpdater(this, list, adapter));
        t.start();
    }

    private void fetchDownloadInfo() {
        // The url goes both to the task's constructor and to execute as its single parameter.
        new LinkFetchTask(activity, url, new DownloadListCallback(this)).execute(new String[] { url });
    }

    /**
     * Shows each DownloadItem as a row with name, url, size and a download button, and reuses row
     * views through ViewHolder tags.
     */
    static final class ListDownloadableAdapter extends ArrayAdapter<DownloadItem> {
        final Context context;
        final int layoutResId;
        final LayoutInflater inflater;
        final float density;
        final FragmentDownloadable fragment;

        public ListDownloadableAdapter(FragmentDownloadable f, Context context, List<DownloadItem> data) {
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
            final ViewHolder holder;

            // A new row view is inflated and its holder stored as the tag. A view handed back for
            // reuse already carries its holder.
            if (convertView == null) {
                convertView = inflater.inflate(layoutResId, null);
                ViewHolder viewHolder = new ViewHolder(this, convertView);
                convertView.setTag(viewHolder);

                holder = viewHolder;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Name and extension are joined with a dot, so "song" and "mp3" show as "song.mp3".
            holder.nameText.setText(item.getName() + "." + item.getExtension());
            holder.urlText.setText(item.getUrl());

            // A size of zero or below is taken as unknown and shown as "???".
            if (item.getSize() <= 0) {
                holder.mSizeText.setText("???");
            } else {
                holder.mSizeText.setText(FileSizeFormatter.formatSize(item.getSize()));
            }

            // A new listener is attached on every bind, so a reused row's button always acts on
            // the item now shown in it.
            holder.downloadButton.setOnClickListener(new SaveDialogClickListener(this, item));

            return convertView;
        }

        /**
         * Holds one row's four views after ButterKnife binds them in the constructor.
         */
        static class ViewHolder {
            @Bind(R.id.text_size)
            TextView mSizeText;
            @Bind(R.id.button_download)
            ImageView downloadButton;
            @Bind(R.id.text_name)
            TextView nameText;
            @Bind(R.id.text_url)
            TextView urlText;
            final ListDownloadableAdapter adapter;

            public ViewHolder(ListDownloadableAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }
        }
    }
}
