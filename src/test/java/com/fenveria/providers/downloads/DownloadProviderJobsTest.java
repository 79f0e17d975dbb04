/*
 * Runs the app's own download stack end to end under Robolectric against a local HttpServer. Rows
 * enqueued in DownloadDatabase are fetched by DownloadService into the public Downloads directory.
 * Results are read back through database columns, posted notifications and the DownloadList,
 * DownloadProviderActivity and DownloadableActivity screens. All tests share a path-to-body map
 * that the server reads, a seeded 20000-byte payload, and a latch that holds "/slow" responses
 * halfway. Downloads finish on other threads, so the helpers poll the database while idling the
 * main looper.
 */
package com.fenveria.providers.downloads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.app.BrowserApp;
import coccoc.trinhduyet.sieutoc.download.DownloadItem;
import coccoc.trinhduyet.sieutoc.download.DownloadProviderActivity;
import coccoc.trinhduyet.sieutoc.download.DownloadableActivity;

import com.fenveria.providers.DownloadDatabase;
import com.fenveria.providers.DownloadRequest;
import com.fenveria.providers.downloads.ui.DownloadList;
import com.fenveria.providers.downloads.ui.fragment.FragmentDownloading;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadProviderJobsTest {
    /**
     * Server handler threads read this map while tests write it, hence a concurrent map; a path
     * with no entry is answered 404.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Count 1, opened either during a test or in tearDown, so no handler is left blocked.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private final byte[] data = new byte[20000];
    private HttpServer server;
    private String base;
    private BrowserApp app;
    private DownloadDatabase database;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(data);
        // Serves files by path, the first half flushed alone; "/slow..." waits for release before the rest
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = files.get(path);
            // Length -1 sends no body; otherwise the exact length is declared, e.g. 20000 for the
            // shared payload.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                OutputStream out = exchange.getResponseBody();
                // The first half goes out and is flushed on its own, e.g. 10000 of 20000 bytes, so
                // a client can record progress before the rest; an empty body writes 0 and then 0
                // bytes.
                out.write(body, 0, body.length / 2);
                out.flush();
                try {
                    if (path.startsWith("/slow")) release.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                out.write(body, body.length / 2, body.length - body.length / 2);
            }
            exchange.close();
        });
        // Without an executor, HttpServer runs handlers on its single dispatcher thread, so one
        // "/slow" exchange waiting on the latch would stall every other request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        app = (BrowserApp) RuntimeEnvironment.getApplication();
        database = new DownloadDatabase(app.getContentResolver(), app.getPackageName());
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    private long enqueue(String name) {
        // putIfAbsent keeps a body that a test put first, such as the empty one for kept.bin.
        files.putIfAbsent("/" + name, data);
        return database.enqueue(new DownloadRequest(Uri.parse(base + "/" + name)).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name).setTitle(name));
    }

    private static File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    /**
     * Reads one column of the row with this id as a long; -1 means no row, which the tests take as
     * the download having been removed.
     */
    private long value(long id, String column) {
        try (Cursor cursor = database.query(DownloadManager.COLUMN_ID + " = ?", new String[] {String.valueOf(id)})) {
            return cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndexOrThrow(column)) : -1;
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 1000 rounds of idle plus 10 ms, about 10 seconds, then fails if the condition
        // still does not hold; the last idle lets UI work posted by the final change run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
        shadowOf(getMainLooper()).idle();
    }

    private void runAndAwait(ServiceController<DownloadService> service, long id, int status) throws InterruptedException {
        // Flags 0 and start id 1; the tests call this again on the same controller after adding or
        // requeueing rows.
        service.startCommand(0, 1);
        await(() -> value(id, DownloadManager.COLUMN_STATUS) == status);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static AlertDialog tap(DownloadList list, long id) {
        ExpandableListView view = list.findViewById(R.id.list);
        ExpandableListAdapter adapter = view.getExpandableListAdapter();
        // Walks the children of group 0 until one has the wanted id, so the row must be in group
        // 0.
        int child = 0;
        while (adapter.getChildId(0, child) != id) child++;
        // Converts the child position to a flat list position and clicks it, after which the list
        // is expected to show a dialog for that row.
        view.performItemClick(null, view.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child)), id);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void linkRowDownloadsTheFileAndTheListShowsItsSize() throws Exception {
        files.put("/song.mp3", data);
        app.setTabs(new ArrayList<>(List.of(new DownloadItem(base + "/song.mp3", "song.mp3"))));
        DownloadProviderActivity activity = Robolectric.buildActivity(DownloadProviderActivity.class, new Intent().putExtra("url", base)).setup().get();
        ListView links = activity.findViewById(R.id.list);
        links.getAdapter().getView(0, null, links).findViewById(R.id.button_download).performClick();
        // Cleared so the next started service seen is the one the dialog's positive button
        // requests.
        shadowOf(app).clearStartedServices();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The notification's intent is expected to carry this address as its url extra.
        app.setLastUrl(base);
        // Robolectric only records the start request, so a service is built and started by hand to
        // run the download.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        await(() -> notifications().size() == 1);
        // The name dialog offers the link's name without its extension
        assertArrayEquals(data, Files.readAllBytes(downloaded("song").toPath()));
        // Tapping the notification should open DownloadableActivity marked as coming from a
        // notification.
        Intent opened = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(DownloadableActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("from_notification", false));
        assertEquals(base, opened.getStringExtra("url"));

        DownloadList list = Robolectric.buildActivity(DownloadList.class).setup().get();
        ExpandableListView view = list.findViewById(R.id.list);
        assertTrue(view.isGroupExpanded(0));
        View row = view.getExpandableListAdapter().getChildView(0, 0, false, null, view);
        // The row's size uses the platform formatter on the 20000 downloaded bytes.
        assertEquals(Formatter.formatFileSize(app, data.length), ((TextView) row.findViewById(R.id.size_text)).getText().toString());
        assertEquals(app.getString(R.string.download_success), ((TextView) row.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void missingFileFailsAndRestartSucceedsOnceItIsThere() throws Exception {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        long id = enqueue("late.bin");
        // With the body removed the server answers 404, and the failure's reason column is
        // expected to hold that HTTP status.
        files.remove("/late.bin");
        runAndAwait(service, id, DownloadManager.STATUS_FAILED);
        assertEquals(404, value(id, DownloadManager.COLUMN_REASON));

        files.put("/late.bin", data);
        DownloadList list = Robolectric.buildActivity(DownloadList.class).setup().get();
        shadowOf(app).clearStartedServices();
        // Putting the body back first lets the retry confirmed here succeed; the positive button
        // on the failed row starts the service again.
        click(tap(list, id), DialogInterface.BUTTON_POSITIVE);
        assertNotNull(shadowOf(app).getNextStartedService());
        runAndAwait(service, id, DownloadManager.STATUS_SUCCESSFUL);
        assertArrayEquals(data, Files.readAllBytes(downloaded("late.bin").toPath()));
        assertEquals(data.length, value(id, DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
    }

    @Test
    public void cancelClearAndRemove() throws Exception {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // An empty body makes a download whose total size is 0.
        files.put("/kept.bin", new byte[0]);
        long kept = enqueue("kept.bin");
        runAndAwait(service, kept, DownloadManager.STATUS_SUCCESSFUL);
        long removed = enqueue("removed.bin");
        runAndAwait(service, removed, DownloadManager.STATUS_SUCCESSFUL);
        long slow = enqueue("slow.bin");
        // Start id 2 runs slow.bin, whose server response stops after its first half until release
        // is opened, so the download stays in progress with a partial file on disk.
        service.startCommand(0, 2);
        await(() -> value(slow, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR) > 0);
        assertTrue(downloaded("slow.bin").exists());
        assertEquals(0, value(kept, DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        DownloadList list = Robolectric.buildActivity(DownloadList.class).setup().get();

        // The test expects three outcomes. Positive on a finished row drops the row but keeps the
        // file. Negative drops the row and deletes the file. Positive on the running download
        // cancels it and deletes its partial file.
        click(tap(list, kept), DialogInterface.BUTTON_POSITIVE);
        click(tap(list, removed), DialogInterface.BUTTON_NEGATIVE);
        click(tap(list, slow), DialogInterface.BUTTON_POSITIVE);
        // Lets the held response finish so its handler thread is not left waiting.
        release.countDown();
        // A download queued after the cancelled one runs only once the service has let it go
        long next = enqueue("next.bin");
        // Counted beforehand, so exactly one new notification must come from next.bin.
        int shown = notifications().size();
        runAndAwait(service, next, DownloadManager.STATUS_SUCCESSFUL);
        await(() -> notifications().stream().anyMatch(n -> "next.bin".equals(n.extras.getString(Notification.EXTRA_TITLE))));
        assertEquals(shown + 1, notifications().size());

        assertEquals(-1, value(kept, DownloadManager.COLUMN_STATUS));
        assertTrue(downloaded("kept.bin").exists());
        assertEquals(-1, value(removed, DownloadManager.COLUMN_STATUS));
        assertFalse(downloaded("removed.bin").exists());
        assertEquals(-1, value(slow, DownloadManager.COLUMN_STATUS));
        assertFalse(downloaded("slow.bin").exists());
        // One row is left, next.bin's, after the three others are removed.
        assertEquals(1, ((ExpandableListView) list.findViewById(R.id.list)).getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void downloadingTabListsTheUnfinishedDownloadsAsTheyChange() throws Exception {
        long pending = enqueue("pending.bin");
        long done = enqueue("done.bin");
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_SUCCESSFUL);
        // Marked finished directly in the database; no service runs in this test, so pending stays
        // unfinished.
        database.update(done, values);
        DownloadableActivity activity = Robolectric.buildActivity(DownloadableActivity.class).setup().get();
        ListView list = activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentDownloading)
                .findFirst().get().getView().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(pending, list.getAdapter().getItemId(0));

        // Reusing values overwrites the status; once pending fails, the tab, which follows
        // database changes, must show nothing.
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_FAILED);
        database.update(pending, values);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void providerActivityWithoutUrlFinishesAtOnce() {
        // Launched with no url extra, the activity is expected to finish during creation.
        assertTrue(Robolectric.buildActivity(DownloadProviderActivity.class).create().get().isFinishing());
    }
}
