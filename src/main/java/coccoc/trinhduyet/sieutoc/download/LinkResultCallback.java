package coccoc.trinhduyet.sieutoc.download;

import java.util.List;

/**
 * LinkFetchTask passes the original url and a non-null, possibly empty, list of DownloadItem.
 */
public interface LinkResultCallback
{
    void onLinksFetched(String p0, List p1);
}
