/*
 * Exercises the browser screens under Robolectric: dependency injection, the home grid loaded from
 * a config server and cached in preferences, history recording with visit counts, the most-visited
 * list, the history screen and the menu routes to the download screens. A local HttpServer on a
 * free loopback port answers config requests from a queue of bodies and counts each answer. The
 * queue and the counter are concurrent types because the server thread and the test thread both
 * touch them. The polling helpers sleep and idle the main looper so background results get
 * delivered. serveConfig must run before launch so the launch sees the new config_url and no
 * cache.
 */
package coccoc.trinhduyet.sieutoc.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import app.rating.AppRater;

import coccoc.trinhduyet.sieutoc.app.BrowserApp;
import coccoc.trinhduyet.sieutoc.data.HistoryEntry;
import coccoc.trinhduyet.sieutoc.download.DownloadProviderActivity;
import coccoc.trinhduyet.sieutoc.download.DownloadStartListener;
import coccoc.trinhduyet.sieutoc.download.DownloadableActivity;
import coccoc.trinhduyet.sieutoc.fragment.BookmarkSettingsFragment;
import coccoc.trinhduyet.sieutoc.fragment.BookmarksFragment;
import coccoc.trinhduyet.sieutoc.g.RepositoryInjector;
import coccoc.trinhduyet.sieutoc.h.PreferencesInjector;
import coccoc.trinhduyet.sieutoc.inject.HistoryInjector;
import coccoc.trinhduyet.sieutoc.myactivity.HistoryActivity;
import coccoc.trinhduyet.sieutoc.myfragment.HomepageFragment;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {
    /**
     * Two page urls that serve as history keys; no test serves them.
     */
    private static final String A = "http://127.0.0.1/a", B = "http://127.0.0.1/b";
    private BrowserApp app;
    private SharedPreferences prefs;
    private HttpServer server;
    private final ConcurrentLinkedQueue<String> answers = new ConcurrentLinkedQueue<String>();
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        app = (BrowserApp) RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // The cached config lets launches that never call serveConfig fill the home grid without a
        // request.
        prefs.edit().putString("home_json", "{\"web\":[]}").commit();
        // MainActivity's AppRater keeps the context of its first caller: start from a fresh one.
        Field rater = AppRater.class.getDeclaredField("instance");
        rater.setAccessible(true);
        rater.set(null, null);
        // Icons stay off the network (the favicon service is not on loopback).
        try {
            // A downloader that fails every load keeps icon requests off the network.
            // setSingletonInstance throws IllegalStateException once a singleton exists, so later
            // tests keep the first one, which behaves the same.
            Picasso.setSingletonInstance(new Picasso.Builder(app).downloader(new Downloader() {
                public Response load(Uri uri, int networkPolicy) throws IOException { throw new IOException("offline"); }
                public void shutdown() { }
            }).build());
        } catch (IllegalStateException alreadySet) { }
    }

    @After
    public void tearDown() {
        // Only tests that called serveConfig have a server; stop(0) closes it without waiting for
        // open exchanges.
        if (server != null) server.stop(0);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 250 rounds of 20 ms, about five seconds, idling the main looper each time;
        // the final assertion fails the test if the condition never held.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private BrowserActivity launch() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Fires the web view client's page-load callbacks so the activity behaves as if its first
        // page finished loading.
        shadowOf(activity.webView).performSuccessfulPageLoadClientCallbacks();
        return activity;
    }

    private void serveConfig(String... bodies) throws IOException {
        answers.addAll(Arrays.asList(bodies));
        // Port 0 lets the system pick a free port, which is read back below to build config_url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request takes the next queued body in order; a request is counted only after
            // its body has been written.
            byte[] body = answers.poll().getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            requests.incrementAndGet();
        });
        server.start();
        // Removing home_json makes the launch fetch from the server instead of using the cache
        // seeded in setUp.
        prefs.edit().remove("home_json").putString("config_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config.php?name=homepage").commit();
    }

    private void visit(BrowserActivity activity, String... urls) throws Exception {
        for (String url : urls) activity.openUrl(url);
        // Waits until the last url has a history entry; at least one url must be given, and
        // earlier urls are not awaited separately.
        await(() -> activity.storage.lookup(urls[urls.length - 1]) != null);
    }

    @Test
    public void launcherIsInjectedAndShowsHomepage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_home) instanceof HomepageFragment);
        assertNotNull(activity.findViewById(R.id.grid_home));
        assertNotNull(activity.client);
        assertSame(activity.storage, activity.historyInjector.storage);
        assertSame(activity.storage, activity.repositoryInjector.storage);
        assertTrue(shadowOf(activity.webView).getDownloadListener() instanceof DownloadStartListener);
    }

    @Test
    public void eachInjectOverloadFillsItsTargetFromOneStore() {
        // Launching first builds the activity whose storage and client every injected target is
        // compared against.
        BrowserActivity activity = launch();
        HistoryInjector history = new HistoryInjector(app);
        BookmarksFragment bookmarks = new BookmarksFragment();
        BookmarkSettingsFragment settings = new BookmarkSettingsFragment();
        RepositoryInjector repository = new RepositoryInjector();
        PreferencesInjector preferences = new PreferencesInjector();
        BrowserApp.getAppComponent().inject(history);
        BrowserApp.getAppComponent().inject(bookmarks);
        BrowserApp.getAppComponent().inject(settings);
        BrowserApp.getAppComponent().inject(repository);
        BrowserApp.getAppComponent().inject(preferences);
        for (Object storage : new Object[]{history.storage, bookmarks.storage, bookmarks.presenter.storage, settings.storage, repository.storage, preferences.storage}) {
            assertSame(activity.storage, storage);
        }
        assertSame(activity.client, bookmarks.client);
        assertSame(activity.client, repository.client);
    }

    @Test
    public void homeGridComesFromConfigServerIsCachedAndOpensTappedItem() throws Exception {
        serveConfig("{\"web\":[{\"name\":\"One\",\"url\":\"" + A + "\",\"icon\":\"http://127.0.0.1/1.png\"},{\"name\":\"Two\",\"url\":\"" + B + "\"}]}");
        BrowserActivity activity = launch();
        GridView grid = (GridView) activity.findViewById(R.id.grid_home);
        // The grid gets its adapter only after the config answer arrives, so the test polls for
        // it.
        await(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // Tile 1 is the second entry, which has no icon field; its name still shows.
        assertEquals("Two", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.text_name)).getText().toString());
        assertTrue(prefs.getString("home_json", "").contains("One"));
        grid.performItemClick(null, 1, 1);
        assertEquals(B, shadowOf(activity.webView).getLastLoadedUrl());

        // The next screen fills its grid without a new request.
        GridView cached = (GridView) launch().findViewById(R.id.grid_home);
        assertEquals(2, cached.getAdapter().getCount());
        assertEquals(1, requests.get());
    }

    @Test
    public void configWithoutWebLeavesSettingsUnsetAndUncached() throws Exception {
        serveConfig("{\"apps\":[]}");
        launch();
        // Waits for the single request, then idles about half a second more (25 × 20 ms) so any
        // handling of the answer has run before checking that nothing was stored.
        await(() -> requests.get() == 1);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(app.getAppSettings());
        assertNull(prefs.getString("home_json", null));
    }

    @Test
    public void finishedPagesAreRecordedWithVisitCountsAndResetLinks() throws Exception {
        BrowserActivity activity = launch();
        // A page is the last url from its start, before it finishes
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, B, null);
        assertEquals(B, app.getLastUrl());
        // A tab list holding one media url; after the visits it must be empty.
        app.setTabs(new ArrayList<Object>(Arrays.asList("http://127.0.0.1/a.mp4")));
        visit(activity, A, B, A);
        // visit only waits for A to exist, which the first visit already gives, so a second wait
        // checks that the repeat visit was counted.
        await(() -> activity.storage.lookup(A).getVisits() == 2);
        assertEquals(1, activity.storage.lookup(B).getVisits());
        assertEquals(A, app.getLastUrl());
        assertTrue(app.getTabs().isEmpty());
    }

    @Test
    public void mostVisitedListsMostVisitsFirstOpensAndDeletes() throws Exception {
        BrowserActivity activity = launch();
        visit(activity, B, A, A);
        await(() -> activity.storage.lookup(A).getVisits() == 2);
        // Back on the home screen, the list shows the pages just visited
        while (activity.webView.getVisibility() == View.VISIBLE) activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.list_most_visited);
        ListAdapter adapter = list.getAdapter();
        // The list orders by visits: A with two comes before B with one.
        assertEquals(A, ((HistoryEntry) adapter.getItem(0)).getUrl());
        assertEquals(B, ((HistoryEntry) adapter.getItem(1)).getUrl());
        list.performItemClick(null, 1, 1);
        assertEquals(B, shadowOf(activity.webView).getLastLoadedUrl());
        // Builds row 0's view and presses its delete icon, which removes A from storage and from
        // the adapter.
        adapter.getView(0, null, list).findViewById(R.id.image_delete).performClick();
        assertNull(activity.storage.lookup(A));
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void historyScreenFromMenuListsDeletesAndReturnsUrlToLoad() throws Exception {
        BrowserActivity activity = launch();
        visit(activity, A, B);
        shadowOf(activity).clickMenuItem(R.id.action_history);
        // The menu starts HistoryActivity for a result; building it from that intent lets the test
        // route the result back by hand.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), request.intent.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request.intent).setup().get();
        ListView list = (ListView) history.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the newest visit, B, so deleting it leaves only A.
        list.getAdapter().getView(0, null, list).findViewById(R.id.image_delete).performClick();
        assertNull(activity.storage.lookup(B));
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(history.isFinishing());
        // Delivers the history screen's result code and intent to the browser, which then loads
        // the chosen url, A.
        shadowOf(activity).receiveResult(request.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals(A, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void menuOpensDownloadScreensWithCurrentPage() throws Exception {
        BrowserActivity activity = launch();
        // On the home screen there is no page: the Links tab says it found no link
        shadowOf(activity).clickMenuItem(R.id.action_downloads);
        // Index 2 selects the Links tab; with no page open it reports that no link was found.
        DownloadableActivity home = Robolectric.buildActivity(DownloadableActivity.class, shadowOf(activity).getNextStartedActivity().putExtra("current_index", 2)).setup().get();
        TextView status = (TextView) home.findViewById(R.id.text_status);
        await(() -> status.getText().toString().equals(home.getString(R.string.text_no_link_detected)));
        activity.openUrl(A);
        shadowOf(activity).clickMenuItem(R.id.action_downloads);
        Intent downloads = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadableActivity.class.getName(), downloads.getComponent().getClassName());
        // Once a page is open, both download menu items pass its url in the "url" extra.
        assertEquals(A, downloads.getStringExtra("url"));
        shadowOf(activity).clickMenuItem(R.id.action_download_links);
        Intent links = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadProviderActivity.class.getName(), links.getComponent().getClassName());
        assertEquals(A, links.getStringExtra("url"));
    }
}
