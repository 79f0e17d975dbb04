/*
 * Turns rows of a DownloadManager query into DownloadItem views. The constructor resolves every
 * column index once, newView inflates the item layout and attaches the selection listener, and
 * bindView fills in the title, progress bar, size, status, last-modified text and checkbox.
 * bindItem reads from the cursor stored at construction rather than from the cursor argument, so
 * each row shows wherever that stored cursor is positioned. The checkbox state comes from the
 * listener's isItemChecked, keyed by the row's download id.
 */
package com.fenveria.providers.downloads.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DownloadListAdapter extends CursorAdapter {
    private final int idColumn;
    private final int statusColumn;
    private final int titleColumn;
    private final int reasonColumn;
    private final int totalSizeColumn;
    private final int bytesSoFarColumn;
    private final int mediaTypeColumn;
    private final int lastModifiedColumn;
    /**
     * Shared by every inflated item and consulted for checkbox state, so it must be non-null
     * before bindItem runs.
     */
    private DownloadSelectionListener listener;
    private Resources resources;
    private Cursor cursor;
    private Context context;
    /**
     * Both formats are created once, in SHORT style for the default locale, and reused for every
     * row.
     */
    private DateFormat dateFormat;
    private DateFormat timeFormat;

    public DownloadListAdapter(Context context, Cursor cursor, DownloadSelectionListener listener) {
        super(context, cursor);
        this.context = context;
        this.cursor = cursor;
        this.resources = context.getResources();
        this.listener = listener;
        this.dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

        // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, so a cursor
        // missing any of these eight columns fails here and not later during binding.
        idColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
        titleColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE);
        statusColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
        reasonColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON);
        totalSizeColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        bytesSoFarColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        mediaTypeColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE);
        lastModifiedColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP);
    }

    /**
     * Casts whatever view carries the id to TextView, so the item layout must contain a TextView
     * under each id passed in.
     */
    private static void setTextOfView(View view, int id, String text) {
        TextView v = (TextView) view.findViewById(id);
        v.setText(text);
    }

    /**
     * Inflates with no parent, so the layout root itself must be a DownloadItem or the cast throws
     * ClassCastException.
     */
    public final View createItemView() {
        DownloadItem view = (DownloadItem) LayoutInflater.from(context).inflate(
                R.layout.download_list_item, null);
        view.setSelectionListener(listener);
        return view;
    }

    /**
     * Bind cursor row information to a view.
     *
     * @param view an instance of DownloadItem
     * @see #bindView(View, Context, Cursor)
     */
    public final void bindItem(View view) {
        // Views of any other type are returned unchanged and nothing is bound.
        if (!(view instanceof DownloadItem)) {
            return;
        }

        // The id is read first because it is both handed to the item and used at the end to look
        // up the checkbox state.
        long id = cursor.getLong(idColumn);
        ((DownloadItem)view).setDownloadId(id);

        String mimeType = cursor.getString(mediaTypeColumn);
        if (mimeType != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromParts("file", "", null), mimeType);
            PackageManager pm = context.getPackageManager();
            pm.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
        }

        String title = cursor.getString(titleColumn);
        long totalSize = cursor.getLong(totalSizeColumn);
        long bytesSoFar = cursor.getLong(bytesSoFarColumn);

        int status = cursor.getInt(statusColumn);

        // Set title
        setTextOfView(view, R.id.download_title, title.length() == 0 ? resources.getString(R.string.missing_title) : title);

        // Set the progress bar; a pending download shows indeterminate progress
        boolean indeterminate = status == DownloadManager.STATUS_PENDING;
        // A total of -1 means the size is unknown and gives 0, as does an empty file's total of 0.
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
        // 100*512/2048 = 25.
        int progress = totalSize <= 0 ? 0 : (int) ((100 * bytesSoFar) / totalSize);
        // An indeterminate bar does not receive the computed progress value.
        ProgressBar bar = (ProgressBar) view.findViewById(R.id.download_progress);
        bar.setIndeterminate(indeterminate);
        if (!indeterminate) {
            bar.setProgress(progress);
        }

        // Both branches set visibility because a view handed back for rebinding may still carry
        // the other state. Paused, running and pending rows keep the bar visible.
        if (status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_SUCCESSFUL) {
            bar.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
        }

        // A total of -1 (unknown) leaves the size text empty, while a total of 0 is still
        // formatted and shown.
        setTextOfView(view, R.id.size_text, totalSize >= 0
                ? Formatter.formatFileSize(context, totalSize)
                : "");

        String statusText;
        // PAUSED is split by reason so that waiting for Wi-Fi reads as queued, and PENDING shares
        // the running text. Any status outside these five throws IllegalStateException and aborts
        // the bind.
        switch(status) {
            case DownloadManager.STATUS_PAUSED:
                if (cursor.getInt(reasonColumn) == DownloadManager.PAUSED_QUEUED_FOR_WIFI) {
                    statusText = resources.getString(R.string.download_queued);
                } else {
                    statusText = resources.getString(R.string.download_paused);
                }
                break;

            case DownloadManager.STATUS_RUNNING:
            case DownloadManager.STATUS_PENDING:
                statusText = resources.getString(R.string.download_running);
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                statusText = resources.getString(R.string.download_success);
                break;

            case DownloadManager.STATUS_FAILED:
                statusText = resources.getString(R.string.download_error);
                break;
            default:
                throw new IllegalStateException("Unknown status: " + cursor.getInt(statusColumn));
        }
        setTextOfView(view, R.id.status_text, statusText);

        Date lastModDate = new Date(cursor.getLong(lastModifiedColumn));
        // Midnight at the start of today in local time: a file modified yesterday at 23:59 falls
        // before it and shows a date, while one modified today at 08:15 shows only the time.
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date todayStart = cal.getTime();
        String lastModifiedText = lastModDate.before(todayStart)
                ? dateFormat.format(lastModDate) : timeFormat.format(lastModDate);
        setTextOfView(view, R.id.last_modified_date, lastModifiedText);

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.download_checkbox);
        // The checkbox mirrors the listener's record for this id, so a rebound view never keeps an
        // earlier row's check.
        checkBox.setChecked(listener.isItemChecked(id));
    }

    /**
     * Bind cursor row information to a view.
     */
    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // The context and cursor arguments are ignored, and all data comes from the adapter's own
        // fields.
        bindItem(view);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Every new row goes through createItemView, so each one gets the selection listener.
        return createItemView();
    }
}
