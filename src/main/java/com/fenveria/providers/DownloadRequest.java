package com.fenveria.providers;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * One download for DownloadDatabase.enqueue: the url, the file it is saved to and how it is shown.
 */
public final class DownloadRequest
{
    private final Uri uri;
    private String localFileName;
    private String title = "";
    private String description;

    public DownloadRequest(final Uri uri) {
        super();
        this.uri = uri;
    }

    /**
     * The file goes to subPath under the public directory of dirType, e.g. DIRECTORY_DOWNLOADS.
     */
    public final DownloadRequest setDestinationInExternalPublicDir(final String dirType, final String subPath) {
        this.localFileName = new File(Environment.getExternalStoragePublicDirectory(dirType), subPath).getPath();
        return this;
    }

    public final DownloadRequest setTitle(final String title) {
        this.title = title;
        return this;
    }

    public final DownloadRequest setDescription(final String description) {
        this.description = description;
        return this;
    }

    final ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_URI, this.uri.toString());
        values.put(DownloadDatabase.COLUMN_LOCAL_FILENAME, this.localFileName);
        values.put(DownloadManager.COLUMN_TITLE, this.title);
        values.put(DownloadManager.COLUMN_DESCRIPTION, this.description);
        return values;
    }
}
