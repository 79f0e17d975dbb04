/*
 * Each start queues one pass over the pending rows on a single worker thread, so passes and the
 * downloads in them never overlap. For each row, a pass streams the HTTP body to the row's file
 * and writes progress back after every chunk. Each row update's return value doubles as a
 * cancellation check: 0 means the row was deleted, so the download stops and its file is removed.
 * Only a row still present at the end gets a notification.
 */
package com.fenveria.providers.downloads;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.app.BrowserApp;
import coccoc.trinhduyet.sieutoc.download.DownloadableActivity;

import com.fenveria.providers.DownloadDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the provider's pending rows one after another on its own thread, keeping each row's
 * status, reason, sizes and time current, and posts a notification when one ends.
 */
public class DownloadService extends Service
{
    /**
     * A start that arrives during a pass waits in the queue, then picks up rows inserted or
     * restarted meanwhile.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        this.executor.execute(() -> {
            this.downloadPending();
            // stopSelf(startId) stops the service only if no later start has come in, so a queued
            // pass still gets to run.
            this.stopSelf(startId);
        });
        // If the process is killed, the system does not restart the service; the next insert or
        // restart starts it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        this.executor.shutdown();
        super.onDestroy();
    }

    final void downloadPending() {
        final DownloadDatabase database = new DownloadDatabase(this.getContentResolver(), this.getPackageName());
        final Cursor cursor = database.query(DownloadManager.COLUMN_STATUS + " = ?", new String[] { String.valueOf(DownloadManager.STATUS_PENDING) });
        // The cursor is a single read. A row cancelled after this query is caught by the first
        // update in download.
        while (cursor.moveToNext()) {
            this.download(database, cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)), cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)), new File(cursor.getString(cursor.getColumnIndexOrThrow(DownloadDatabase.COLUMN_LOCAL_FILENAME))), cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)));
        }
        cursor.close();
    }

    private void download(final DownloadDatabase database, final long id, final String url, final File file, final String title) {
        final ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_RUNNING);
        // A row cancelled since the query is gone: nothing to do
        if (database.update(id, values) == 0) {
            return;
        }
        // The status stays failed unless the body is copied to its end.
        int status = DownloadManager.STATUS_FAILED;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // As in DownloadManager, a failed HTTP answer's code is the reason
                values.put(DownloadManager.COLUMN_REASON, connection.getResponseCode());
            } else {
                // This is -1 when the server sends no length; it is replaced by the real byte
                // count after the copy.
                values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, connection.getContentLength());
                values.put(DownloadManager.COLUMN_MEDIA_TYPE, connection.getContentType());
                // Creates the destination directory, such as the public Downloads directory, if it
                // does not exist yet.
                file.getParentFile().mkdirs();
                final InputStream in = connection.getInputStream();
                final OutputStream out = new FileOutputStream(file);
                final byte[] buffer = new byte[8192];
                long bytes = 0;
                boolean rowExists = true;
                // Every read writes the whole values set, bytes so far included. A 20000-byte body
                // read in full 8192-byte chunks gives updates at 8192, 16384 and 20000. A 0 from
                // update ends the loop early.
                for (int count; rowExists && (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    bytes += count;
                    values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, bytes);
                    rowExists = database.update(id, values) != 0;
                }
                out.close();
                in.close();
                values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, bytes);
                status = DownloadManager.STATUS_SUCCESSFUL;
            }
        }
        catch (IOException ex) {
            // An I/O error on connect, read or write leaves the status failed with the generic
            // reason.
            values.put(DownloadManager.COLUMN_REASON, DownloadManager.ERROR_UNKNOWN);
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        values.put(DownloadManager.COLUMN_STATUS, status);
        // The row was cancelled while this ran: its partial file goes too
        if (database.update(id, values) == 0) {
            file.delete();
        } else {
            this.showNotification(id, title, status);
        }
    }

    private void showNotification(final long id, final String title, final int status) {
        // Its Links tab shows the links of the page the app last loaded, or none before any page.
        final String lastUrl = Objects.toString(((BrowserApp) this.getApplication()).getLastUrl(), "");
        final Intent intent = new Intent(this, DownloadableActivity.class).putExtra("from_notification", true).putExtra("url", lastUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // The request code and the notification id are both the download id. Each download
        // therefore gets its own notification and intent extras, and a restarted download replaces
        // its earlier notification.
        final Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(this.getString(status == DownloadManager.STATUS_SUCCESSFUL ? R.string.download_success : R.string.download_error))
                .setContentIntent(PendingIntent.getActivity(this, (int) id, intent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does nothing, so this can run for every
            // notification. Low importance means no sound.
            manager.createNotificationChannel(new NotificationChannel("downloads", this.getString(R.string.download_channel), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("downloads");
        }
        manager.notify((int) id, builder.build());
    }
}
