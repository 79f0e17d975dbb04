package com.fenveria.providers;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Client of the app's download provider (authority packageName + ".downloads"): queues downloads
 * and cancels, clears or restarts them. Rows use the DownloadManager column names and statuses.
 */
public final class DownloadDatabase
{
    /** Path of the downloaded file; DownloadManager's own column of that name is deprecated. */
    public static final String COLUMN_LOCAL_FILENAME = "local_filename";

    private final ContentResolver resolver;
    private final Uri downloadsUri;

    public DownloadDatabase(final ContentResolver resolver, final String packageName) {
        super();
        this.resolver = resolver;
        this.downloadsUri = Uri.parse("content://" + packageName + ".downloads/downloads");
    }

    /**
     * Inserting the row starts DownloadService, which runs it.
     */
    public final long enqueue(final DownloadRequest request) {
        return ContentUris.parseId(this.resolver.insert(this.downloadsUri, request.toContentValues()));
    }

    /**
     * All columns of the matching downloads, last changed first.
     */
    public final Cursor query(final String selection, final String[] selectionArgs) {
        return this.resolver.query(this.downloadsUri, null, selection, selectionArgs, DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP + " DESC");
    }

    /**
     * Returns 0 once the download's row is gone, which is how a running download learns it was
     * cancelled.
     */
    public final int update(final long downloadId, final ContentValues values) {
        return this.resolver.update(ContentUris.withAppendedId(this.downloadsUri, downloadId), values, null, null);
    }

    /**
     * Deletes the file, partial or whole, and the row; a running download stops at its next update.
     */
    public final void cancelDownload(final long downloadId) {
        final Cursor cursor = this.resolver.query(ContentUris.withAppendedId(this.downloadsUri, downloadId), new String[] { COLUMN_LOCAL_FILENAME }, null, null, null);
        if (cursor.moveToFirst() && cursor.getString(0) != null) {
            new File(cursor.getString(0)).delete();
        }
        cursor.close();
        this.clearDownload(downloadId);
    }

    /**
     * Deletes the row only; a downloaded file stays.
     */
    public final void clearDownload(final long downloadId) {
        this.resolver.delete(ContentUris.withAppendedId(this.downloadsUri, downloadId), null, null);
    }

    /**
     * Sets the download back to pending from its first byte; the provider starts the service again.
     */
    public final void restartDownload(final long downloadId) {
        final ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
        values.put(DownloadManager.COLUMN_REASON, 0);
        values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
        values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, -1);
        this.update(downloadId, values);
    }
}
