/*
 * Drives the browser's download prompt under Robolectric against a local HttpServer that serves a
 * four-byte PDF with an attachment file name. DownloadStartListener shows a dialog, and the test
 * presses one of its buttons. It then checks the toast text and the requests recorded by the
 * shadow DownloadManager. A separate case runs DownloadEnqueueThread against a DownloadManager
 * whose enqueue throws.
 */
package coccoc.trinhduyet.sieutoc.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import browser.internetbrowser.browsergo.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebDownloadTest {
    private HttpServer server;
    private Activity activity;
    private String url;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get", exchange -> {
            byte[] body = "%PDF".getBytes();
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            // The URL path is /get, so report.pdf can reach the request only through this header.
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"report.pdf\"");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/get";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ShadowDownloadManager downloadManager() {
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private void clickDialogButton(int which) {
        new DownloadStartListener(activity).onDownloadStart(url, "TestAgent", null, null, 0);
        // Presses a button on the dialog the listener just showed, so this relies on
        // onDownloadStart having opened one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
    }

    @Test
    public void downloadEnqueuesUnderTheServersFileName() throws Exception {
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Polls up to 500 rounds of 10 ms, idling the main looper each time so posted work runs;
        // if no toast ever appears, the assertion below fails on null.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.download_pending) + " report.pdf", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloadManager().getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloadManager().getRequest(0));
        assertEquals(url, request.getUri().toString());
        assertEquals("report.pdf", request.getDestination().getLastPathSegment());
    }

    @Test
    public void cancelEnqueuesNothing() {
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Idling lets any posted work finish before the count is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, downloadManager().getRequestCount());
    }

    @Test
    public void rejectedRequestShowsCannotDownload() {
        DownloadManager rejecting = new DownloadManager(activity) {
            @Override
            public long enqueue(Request request) {
                throw new IllegalArgumentException("rejected");
            }
        };
        // run() is called on the test thread instead of starting a thread, so the throwing enqueue
        // and its toast happen before the looper is idled.
        new DownloadEnqueueThread(rejecting, new DownloadManager.Request(Uri.parse(url)), activity).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cannot_download), ShadowToast.getTextOfLatestToast());
        // A link DownloadManager refuses to take (not http) is answered the same way
        url = "ftp://127.0.0.1/report.pdf";
        // clickDialogButton reads the url field, so the listener now receives the ftp link.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cannot_download), ShadowToast.getTextOfLatestToast());
    }
}
