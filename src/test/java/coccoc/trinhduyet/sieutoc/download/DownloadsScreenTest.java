/*
 * Drives DownloadableActivity against a local HTTP server. The Links tab lists a page's media
 * links with sizes taken from HEAD answers. Saving a link offers a free file name and enqueues the
 * download into DownloadDatabase. The file manager tab counts and sizes files per category over a
 * known storage tree. Other tests check that the tab strip, pager, storage bar and back key follow
 * the intent extras. "current_index" picks the tab: the tests use 2 for Links, 1 for the file
 * manager and 0 for the first tab, and each test gets a fresh server on a free port.
 */
package coccoc.trinhduyet.sieutoc.download;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.activity.MainActivity;

import com.fenveria.providers.DownloadDatabase;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    private HttpServer server;
    private String base;
    private ActivityController<DownloadableActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /media.html links one relative and one root-relative media file plus a non-media
            // page; any other path, such as /plain.html, links only the non-media page.
            byte[] body = (path.equals("/media.html") ? "<a href=\"clips/clip.mp4\">clip</a> <img src='/song.MP3'> <a href=\"about.html\">"
                    : "<a href=\"about.html\">about</a>").getBytes("UTF-8");
            // On a HEAD request only .mp4 paths carry a length, 1536 bytes, so the clip gets a
            // size and the song does not.
            if (path.endsWith(".mp4")) {
                exchange.getResponseHeaders().set("Content-Length", "1536");
            }
            boolean head = exchange.getRequestMethod().equals("HEAD");
            // For HEAD, a length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DownloadableActivity open(String page, int index, boolean fromNotification) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadableActivity.class)
                .putExtra("url", base + page).putExtra("current_index", index).putExtra("from_notification", fromNotification);
        // The controller is kept so a test can deliver a new intent to the same activity.
        controller = Robolectric.buildActivity(DownloadableActivity.class, intent).setup();
        return controller.get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper each time;
        // the last call's result decides the assertion.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the Links tab and waits until both media links of the page have their HEAD answers. */
    private ListView openLinks() throws Exception {
        final ListView list = open("/media.html", 2, false).findViewById(R.id.list);
        // The size check waits for the HEAD answer: 1536 bytes read as 1.5 KB.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2
                && text(list.getAdapter().getView(0, null, list), R.id.text_size).equals("1.5 KB"));
        return list;
    }

    @Test
    public void linksOfThePageAreListedWithTheirSizes() throws Exception {
        // openLinks saw exactly two rows, so about.html is not listed.
        ListView list = openLinks();
        View clip = list.getAdapter().getView(0, null, list);
        View song = list.getAdapter().getView(1, null, list);
        // clips/clip.mp4 resolves against /media.html to /clips/clip.mp4; the name is the last
        // path segment.
        assertEquals("clip.mp4", text(clip, R.id.text_name));
        assertEquals(base + "/clips/clip.mp4", text(clip, R.id.text_url));
        // The song keeps its upper-case extension in both name and url; with no length, its size
        // shows as ???.
        assertEquals("song.MP3", text(song, R.id.text_name));
        assertEquals(base + "/song.MP3", text(song, R.id.text_url));
        assertEquals("???", text(song, R.id.text_size));
    }

    @Test
    public void pageWithoutMediaLinksSaysSo() throws Exception {
        final DownloadableActivity activity = open("/plain.html", 2, false);
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.text_status).equals(activity.getString(R.string.text_no_link_detected)));
    }

    @Test
    public void saveOffersAFreeNameAndEnqueuesIt() throws Exception {
        // Pre-creating clip.mp4 in the public Downloads folder makes the offered name clip(1).mp4.
        File taken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.mp4");
        taken.getParentFile().mkdirs();
        taken.createNewFile();
        ListView list = openLinks();
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_download).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view holds the name field as its first child.
        EditText name = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals("clip(1).mp4", name.getText().toString());
        name.setText("renamed.mp4");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(controller.get().getString(R.string.text_downloading), ShadowToast.getTextOfLatestToast());
        // The query is given no selection; its first row is checked as the enqueued download,
        // stored under the edited title and file name in the Downloads folder with the link's url.
        Cursor cursor = new DownloadDatabase(controller.get().getContentResolver(), controller.get().getPackageName()).query(null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("renamed.mp4", cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)));
        assertEquals(base + "/clips/clip.mp4", cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
        assertEquals(new File(taken.getParentFile(), "renamed.mp4").getPath(), cursor.getString(cursor.getColumnIndexOrThrow(DownloadDatabase.COLUMN_LOCAL_FILENAME)));
        cursor.close();
    }

    private static void write(File folder, String name, int size) throws Exception {
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, name));
        // The file holds size zero bytes, so its length equals the size argument.
        out.write(new byte[size]);
        out.close();
    }

    /** Opens the File manager tab over a storage of known files and waits for the scan. */
    private DownloadableActivity openFileManager() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Each category gets a distinct total; b.ZIP sits two folders deep with an upper-case
        // extension, and g.unknown matches no category.
        write(root, "a.apk", 10);
        write(new File(root, "sub/deeper"), "b.ZIP", 2048);
        write(root, "c.mp4", 1);
        write(new File(root, "sub"), "d.mp4", 2);
        write(root, "e.mp3", 5);
        write(root, "f.pdf", 7);
        write(root, "g.unknown", 99);
        final DownloadableActivity activity = open("/plain.html", 1, false);
        waitFor(() -> activity.findViewById(R.id.progress_loading).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void filesOfEachCategoryAreCountedAndSized() throws Exception {
        View root = openFileManager().getWindow().getDecorView();
        assertEquals("1 items (10 B)", text(root, R.id.text_apk));
        // b.ZIP counts as rar after lower-casing, and its 2048 bytes show as 2 KB.
        assertEquals("1 items (2 KB)", text(root, R.id.text_rar));
        // c.mp4 and sub/d.mp4 add up to 1 + 2 = 3 B across folder levels.
        assertEquals("2 items (3 B)", text(root, R.id.text_videos));
        assertEquals("1 items (5 B)", text(root, R.id.text_music));
        // Nothing falls under images, and g.unknown's 99 bytes appear in no category.
        assertEquals("0 items (0 B)", text(root, R.id.text_images));
        assertEquals("1 items (7 B)", text(root, R.id.text_documents));
    }

    @Test
    public void categoryOpensItsGridAndAFileTheChooser() throws Exception {
        DownloadableActivity activity = openFileManager();
        // Tapping the videos row passes its two files on and titles the next screen with the
        // category string.
        activity.findViewById(R.id.layout_videos).performClick();
        Intent gridIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.category_videos), gridIntent.getStringExtra("name"));
        ManageTypeFileActivity manage = Robolectric.buildActivity(ManageTypeFileActivity.class, gridIntent).setup().get();
        assertEquals(activity.getString(R.string.category_videos), manage.getTitle());
        GridView grid = manage.findViewById(android.R.id.list);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        File file = (File) grid.getAdapter().getItem(0);
        // Each cell is a TextView showing its file's name.
        assertEquals(file.getName(), ((TextView) cell).getText().toString());
        cell.performClick();
        Intent chooser = shadowOf(manage).getNextStartedActivity();
        // Tapping a cell starts a chooser that wraps a view intent for the file's uri.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(file), view.getData());
    }

    @Test
    public void tabsMoveThePagerAndTheBarShowsUsedStorage() throws Exception {
        // Registers 100 total blocks with 25 free and 25 available. The expected texts imply
        // 4096-byte blocks: 25 × 4096 = 100 KB available and 100 × 4096 = 400 KB total. 75 of 100
        // blocks in use gives the bar's 75.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        DownloadableActivity activity = open("/plain.html", 1, false);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // The tab strip's first child holds the tab views in pager order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals("Links", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected() && !tabs.getChildAt(1).isSelected());
        // A new intent with current_index 0 moves both the pager and the selected tab on the
        // running activity.
        controller.newIntent(new Intent().putExtra("current_index", 0));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(2).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(75, ((ProgressBar) activity.findViewById(R.id.progress_free_space)).getProgress());
        assertEquals("Available: 100 KB/Total: 400 KB", text(activity.getWindow().getDecorView(), R.id.text_free_space));
        // Not opened from a notification, so back starts nothing.
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFromANotificationOpensMainActivity() {
        DownloadableActivity activity = open("/plain.html", 0, true);
        // With from_notification set, back opens MainActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
