/*
 * Keeps downloads in one SQLite table whose column names are the DownloadManager constants, so
 * callers read rows with those constants. A uri with a second path segment narrows a query, update
 * or delete to the row with that id.
 */
package com.fenveria.providers.downloads;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The downloads table behind DownloadDatabase: "downloads" for all rows, "downloads/#" for one.
 * Every write stamps the last-modified time and notifies the uri; a row inserted or set back to
 * pending starts DownloadService.
 */
public class DownloadProvider extends ContentProvider
{
    private static final String TABLE = "downloads";
    /**
     * The database file is created or opened on the first getReadableDatabase or
     * getWritableDatabase call, not in onCreate.
     */
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        this.helper = new SQLiteOpenHelper(this.getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(final SQLiteDatabase db) {
                // The defaults give a new row pending status, reason 0, total -1 for unknown and 0
                // bytes, the same values that restartDownload writes back.
                db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, title TEXT, description TEXT, local_filename TEXT, media_type TEXT, status INTEGER DEFAULT " + DownloadManager.STATUS_PENDING + ", reason INTEGER DEFAULT 0, total_size INTEGER DEFAULT -1, bytes_so_far INTEGER DEFAULT 0, last_modified_timestamp INTEGER)");
            }

            @Override
            public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            }
        };
        return true;
    }

    /**
     * For "downloads/5" the segments are downloads and 5, so "_id = ?" is appended to the caller's
     * selection. For "downloads" the selection passes unchanged.
     */
    private static String where(final Uri uri, final String selection) {
        return uri.getPathSegments().size() < 2 ? selection : DatabaseUtils.concatenateWhere(selection, DownloadManager.COLUMN_ID + " = ?");
    }

    private static String[] whereArgs(final Uri uri, final String[] selectionArgs) {
        // Appends the last segment, 5 in that example, to bind the ? that where adds. Both methods
        // test the same segment count, so they always agree.
        return uri.getPathSegments().size() < 2 ? selectionArgs : DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() });
    }

    private void changed(final Uri uri, final boolean startService) {
        this.getContext().getContentResolver().notifyChange(uri, null);
        if (startService) {
            this.getContext().startService(new Intent(this.getContext(), DownloadService.class));
        }
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        final Cursor cursor = this.helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        // Lets the cursor's observers hear the notifyChange calls that changed makes for this uri.
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
        final long id = this.helper.getWritableDatabase().insert(TABLE, null, values);
        this.changed(uri, true);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
        final int count = this.helper.getWritableDatabase().update(TABLE, values, where(uri, selection), whereArgs(uri, selectionArgs));
        if (count != 0) {
            // Only an update that writes pending status starts the service, as restartDownload
            // does. DownloadService's own updates write running, successful or failed, so they
            // never start it again.
            this.changed(uri, Integer.valueOf(DownloadManager.STATUS_PENDING).equals(values.getAsInteger(DownloadManager.COLUMN_STATUS)));
        }
        return count;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        final int count = this.helper.getWritableDatabase().delete(TABLE, where(uri, selection), whereArgs(uri, selectionArgs));
        // Notifies even when count is 0, as when the row was already gone.
        this.changed(uri, false);
        return count;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }
}
