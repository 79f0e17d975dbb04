package coccoc.trinhduyet.sieutoc.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the visited pages: one row per url with its title and visit count. Every instance
 * opens the same database file.
 */
public final class ContextStorage extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    private static final String[] COLUMNS = {"url", "title", "visits"};

    public ContextStorage(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY, title TEXT, visits INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the entry stored under the url, or null when the page was never visited.
     */
    public final HistoryEntry lookup(String key) {
        List<HistoryEntry> entries = query("url = ?", new String[]{key}, null, null);
        return entries.isEmpty() ? null : entries.get(0);
    }

    /**
     * Inserts the entry, or replaces the row of the same url; a replaced row becomes the latest.
     */
    public final void save(HistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("url", entry.getUrl());
        values.put("title", entry.getTitle());
        values.put("visits", entry.getVisits());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Latest visit first.
     */
    public final List<HistoryEntry> getAll() {
        return query(null, null, "rowid DESC", null);
    }

    /**
     * The ten pages with the most visits, most visits first.
     */
    public final List<HistoryEntry> getMostVisited() {
        return query(null, null, "visits DESC, rowid DESC", "10");
    }

    public final void delete(String url) {
        getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
    }

    private List<HistoryEntry> query(String selection, String[] args, String orderBy, String limit) {
        List<HistoryEntry> entries = new ArrayList<HistoryEntry>();
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                entries.add(new HistoryEntry(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return entries;
    }
}
