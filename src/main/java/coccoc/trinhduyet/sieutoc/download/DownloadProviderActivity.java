/*
 * Offers items from the app's list as downloads and queues them through a DownloadDatabase.
 * onCreate needs a "url" extra or the activity finishes at once. Otherwise it creates the
 * database, fills the list when the app's list is non-empty, starts DownloadService, registers a
 * DownloadCompleteReceiver for the notification-clicked action, and starts the ad with its layout
 * hidden. Each row's download button gets a RenameClickListener for that row's item. startDownload
 * reads the activity's downloader, which is only set once onCreate has passed the url check, so it
 * must not run before then.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import coccoc.trinhduyet.sieutoc.BaseActivity;
import coccoc.trinhduyet.sieutoc.app.BrowserApp;
import coccoc.trinhduyet.sieutoc.app.TrackerType;

import com.facebook.ads.h;
import com.facebook.ads.n;
import com.fenveria.providers.DownloadDatabase;
import com.fenveria.providers.DownloadRequest;
import com.fenveria.providers.downloads.DownloadService;
import com.fenveria.providers.downloads.ui.DownloadList;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

public class DownloadProviderActivity extends BaseActivity implements OnClickListener {

    private static final String TAG = DownloadProviderActivity.class.getName();

    @Bind(R.id.list)
    ListView mList;

    @Bind(R.id.ad_title)
    TextView mAdTitleText;

    @Bind(R.id.ad_body)
    TextView mAdBodyText;

    @Bind(R.id.image_ad)
    ImageView mAdImage;

    @Bind(R.id.ad_button)
    Button mAdButton;

    @Bind(R.id.ad_layout)
    View mAdLayout;

    /**
     * Registered in onCreate and unregistered in onDestroy; it stays null when onCreate finishes
     * early for a missing url.
     */
    private BroadcastReceiver downloadReceiver;
    DownloadDatabase downloader;
    Tracker tracker;
    private BrowserApp app;
    private h adView;
    n nativeAd;
    private String url;

    /**
     * Starts DownloadList with an explicit intent, using the given activity as the context.
     */
    static void openDownloadList(DownloadProviderActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, DownloadList.class);
        activity.startActivity(intent);
    }

    // Queues the file in the download provider
    static void startDownload(DownloadProviderActivity activity, String url, String fileName) {
        Uri uri = Uri.parse(url);
        DownloadRequest request = new DownloadRequest(uri);
        // The file goes in the public Downloads directory, named with a leading slash; for example
        // fileName "a.pdf" gives Downloads + "/a.pdf".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
        request.setTitle(fileName);
        request.setDescription("Downloading");
        // downloader is null until onCreate has passed the url check, so calling this earlier
        // throws a NullPointerException.
        activity.downloader.enqueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        // Without a url nothing else is set up, so downloader, app and the receiver stay null, and
        // onDestroy has to check for that.
        if (url == null) {
            finish();
            return;
        }

        downloader = new DownloadDatabase(getContentResolver(), getPackageName());
        app = (BrowserApp) getApplication();
        tracker = app.getTracker(TrackerType.APP_TRACKER);

        // The adapter is only attached when the list is non-null and non-empty; otherwise the
        // ListView has no adapter and shows no rows.
        if (app.getTabs() != null && app.getTabs().size() != 0) {
            // The activity is passed both as the owning activity and as the Context for inflating
            // and reading resources.
            ListDownloadableAdapter adapter = new ListDownloadableAdapter(this, this, app.getTabs());

            mList.setAdapter(adapter);
        }

        // Start the service that runs the queued downloads
        Intent intent = new Intent();
        intent.setClass(this, DownloadService.class);
        startService(intent);

        downloadReceiver = new DownloadCompleteReceiver(this);
        IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
        // The receiver is registered without a matching unregister in any method other than
        // onDestroy, so it stays active for the activity's whole life.
        registerReceiver(downloadReceiver, filter);

        // INVISIBLE, unlike GONE, keeps the ad layout's space reserved in the screen.
        mAdLayout.setVisibility(View.INVISIBLE);

        // Load the native ad
        nativeAd = new n(this, "YOUR_FB_PLACEMENT_ID_DOWNLOADS");
        nativeAd.a(new DownloadAdListener(this));
        nativeAd.a();
    }


    @Override
    protected void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        if(adView != null){
            adView.a();
        }
        super.onDestroy();
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Adapts the DownloadItem list into list_downloadable_item rows and caches each row's views in
     * a ViewHolder kept in the view's tag.
     */
    static final class ListDownloadableAdapter extends ArrayAdapter<DownloadItem> {

        final Context context;
        final int layoutResId;
        final float density;
        final LayoutInflater inflater;

        final DownloadProviderActivity activity;

        public ListDownloadableAdapter(DownloadProviderActivity activity, Context context, List<DownloadItem> downloadableFiles) {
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

            ViewHolder holder;
            // A row is inflated and bound only once; recycled rows reuse the holder from their
            // tag, so the view lookups are skipped.
            if (convertView == null) {
                convertView = inflater.inflate(layoutResId, null);
                holder = new ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameText.setText(downloadableFile.getName());
            holder.urlText.setText(downloadableFile.getUrl());
            // Selecting the url TextView lets it scroll if the layout sets marquee ellipsizing,
            // since a marquee only runs on a selected view.
            holder.urlText.setSelected(true);

            // A new listener is set on every call because a recycled row still carries the
            // listener for the item it showed before.
            holder.downloadButton.setOnClickListener(new RenameClickListener(this, downloadableFile));
            return convertView;
        }

        /**
         * Holds the three row views that ButterKnife binds in the constructor, plus a reference
         * back to the owning adapter.
         */
        static class ViewHolder {

            @Bind(R.id.text_name)
            TextView nameText;

            @Bind(R.id.text_url)
            TextView urlText;

            @Bind(R.id.button_download)
            ImageView downloadButton;

            final ListDownloadableAdapter adapter;

            public ViewHolder(ListDownloadableAdapter listDownloadableAdapter , View v) {
                this.adapter = listDownloadableAdapter;
                ButterKnife.bind(this, v);
            }
        }
    }
}
