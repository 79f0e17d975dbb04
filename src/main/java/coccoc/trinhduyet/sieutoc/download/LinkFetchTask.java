/*
 * Extracts media links from a page in the background and hands them to a LinkResultCallback. The
 * constructor records the URL and a host parsed from it. doInBackground rewrites some site URLs
 * before calling LinkExtractor. onPostExecute turns each MediaLink into a DownloadItem and calls
 * back with the constructor's URL. The link actually extracted is execute's first String argument.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.Context;
import android.os.AsyncTask;

import com.media.extractor.LinkExtractor;
import com.media.extractor.model.MediaLink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinkFetchTask extends AsyncTask
{
    private List results;
    private LinkResultCallback callback;
    private LinkExtractor client;
    private Context context;
    private String url;
    private String host;
    
    public LinkFetchTask(final Context context, final String url, final LinkResultCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
        this.url = url;
        if (url.startsWith("https")) {
            final String path = url.replace("https://", "");
            final int slash = path.indexOf("/");
            this.host = slash == -1 ? path : path.substring(0, slash);
        }
        else if (url.startsWith("http")) {
            final String path = url.replace("http://", "");
            final int slash = path.indexOf("/");
            this.host = slash == -1 ? path : path.substring(0, slash);
        }
        else {
            this.host = "unknown";
        }
        this.client = new LinkExtractor();
    }
    
    @Override
    protected final Object doInBackground(final Object... params) {
        String link = ((String[])params)[0];
        new cz.msebera.android.httpclient.impl.client.DefaultHttpClient();
        if (((String[])params)[0].contains("m.youtube.com")) {
            link = link.substring(link.indexOf(":"));
            link = "https" + link;
        }
        else if (((String[])params)[0].contains("keeng.vn") && !((String[])params)[0].contains("keeng.vn/index.php")) {
            link = link.replace("keeng.vn", "keeng.vn/index.php");
        }
        this.results = this.client.extractLinks(link);
        return null;
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        final ArrayList<DownloadItem> list = new ArrayList<DownloadItem>();
        // If extraction gave no list, the callback still runs with an empty one.
        if (this.results != null) {
            final Iterator<Object> iterator = this.results.iterator();
            while (iterator.hasNext()) {
                final MediaLink mediaLink = (MediaLink)iterator.next();
                list.add(new DownloadItem(mediaLink.getUrl(), mediaLink.getName(), mediaLink.getExtension()));
            }
        }
        this.callback.onLinksFetched(this.url, list);
    }
}
