/*
 * Receives the page URL and the DownloadItem list built by LinkFetchTask.
 */
package coccoc.trinhduyet.sieutoc.download;

import java.util.List;

public interface LinkResultCallback
{
    void onLinksFetched(String url, List links);
}
