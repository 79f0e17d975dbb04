package coccoc.trinhduyet.sieutoc.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the activity about every page the WebView finished loading.
 */
final class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity activity;

    BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onPageFinished(url, view.getTitle());
    }
}
