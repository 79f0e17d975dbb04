/*
 * Checks the rate prompt that MainActivity shows: absent for the first seven launches, shown on
 * the eighth with three buttons, and afterwards governed by the button pressed. Each test clears
 * the AppRater singleton. The tests write launch counts and remind times straight into the
 * RatePrefs file, so they can reach a given launch or elapsed time without repeating launches.
 */
package app.rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The homepage config comes from the cache, so launches make no request.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("home_json", "{\"web\":[]}").commit();
        prefs = app.getSharedPreferences(RatePrefs.PREF_FILE_NAME, 0);
        // Clearing the static instance by reflection makes each test start from a new rater
        // instead of one left by an earlier test.
        Field instance = AppRater.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launches MainActivity and returns the rate dialog it showed, or null. */
    private AlertDialog launch() {
        // Counting dialogs before the launch tells a new dialog apart from ones earlier launches
        // left showing; the newest is taken as the prompt.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).create();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        return dialogs.size() > shown ? (AlertDialog) dialogs.get(dialogs.size() - 1) : null;
    }

    /** Launches for the 8th time and presses one of the dialog's buttons. */
    private void pressOnEighthLaunch(int button) {
        // With seven launches recorded, the next launch is the eighth.
        prefs.edit().putInt(RatePrefs.KEY_LAUNCH_TIMES, 7).commit();
        launch().getButton(button).performClick();
        // Idling the main looper runs work the click posted before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogFirstShowsOnEighthLaunchWithThreeButtons() {
        for (int i = 1; i < 8; i++) {
            assertNull("launch " + i, launch());
        }
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.rate_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.rate_dialog_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(app.getString(R.string.rate_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void rateOpensStoreAndNeverAsksAgain() {
        pressOnEighthLaunch(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertNull(launch());
    }

    @Test
    public void remindLaterWaitsFiveDays() {
        pressOnEighthLaunch(DialogInterface.BUTTON_NEUTRAL);
        assertNull(launch());
        // One minute short of five days since the remind press keeps the prompt hidden; one minute
        // past five days shows it again.
        prefs.edit().putLong(RatePrefs.KEY_REMIND_INTERVAL, System.currentTimeMillis() - 5 * DAY + 60000).commit();
        assertNull(launch());
        prefs.edit().putLong(RatePrefs.KEY_REMIND_INTERVAL, System.currentTimeMillis() - 5 * DAY - 60000).commit();
        assertNotNull(launch());
    }

    @Test
    public void noThanksDisablesForGood() {
        pressOnEighthLaunch(DialogInterface.BUTTON_NEGATIVE);
        assertNull(launch());
        // A remind time at the epoch would be long expired, yet the prompt stays off.
        prefs.edit().putLong(RatePrefs.KEY_REMIND_INTERVAL, 0L).commit();
        assertNull(launch());
    }
}
