/*
 * Fills in a DownloadItem's size with a HEAD request, so no body is downloaded, and returns the
 * same item it was given.
 */
package coccoc.trinhduyet.sieutoc.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public final class FileInfoFetcher
{
    public static DownloadItem fetchFileInfo(final DownloadItem downloadItem) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection)new URL(downloadItem.getUrl()).openConnection();
            httpURLConnection.setRequestMethod("HEAD");
            httpURLConnection.connect();
            final String headerField = httpURLConnection.getHeaderField("Content-Length");
            // A missing, blank or literal "null" Content-Length counts as size 0, as does any
            // value Long.parseLong rejects, such as "12 KB".
            if (headerField == null || headerField.trim().isEmpty() || headerField.equals("null")) {
                downloadItem.setSize(0L);
            }
            else {
                downloadItem.setSize(Long.parseLong(headerField));
            }
        }
        catch (ProtocolException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (NumberFormatException ex) {
            downloadItem.setSize(0L);
        }
        finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return downloadItem;
    }
}
