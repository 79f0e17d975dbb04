/*
 * Polls until the home grid has an adapter, then dumps the visible texts of the window, followed
 * by each row of the grid and of the most-visited list. The text walk skips adapter views, so list
 * rows appear only through printRows, which builds each row from the adapter.
 */
package coccoc.trinhduyet.sieutoc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command runs it. Points the config setting at -Dconfig.url, launches MainActivity
 * under Robolectric and prints what the home screen shows once the config has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The setting is written before the activity is built, so the first launch already sees
        // it.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("config_url", System.getProperty("config.url")).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> grid = activity.findViewById(R.id.grid_home);
        // Polls up to 100 rounds of 100 ms, about ten seconds, idling the main looper each round
        // so results posted from background work run. If time runs out, printing goes on and the
        // grid reports zero rows.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== home screen ==");
        print(activity.getWindow().getDecorView());
        printRows("grid tile", grid);
        printRows("most visited", activity.findViewById(R.id.list_most_visited));
    }

    private static void print(View view) {
        System.out.print(texts(view, new StringBuilder()));
    }

    /** The visible, non-empty texts under view, a line each; lists are left to printRows. */
    private static StringBuilder texts(View view, StringBuilder out) {
        // An invisible view hides its whole subtree, so nothing under it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void printRows(String label, AdapterView<?> list) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        System.out.println(label + " rows: " + count);
        for (int i = 0; i < count; i++) {
            String row = texts(list.getAdapter().getView(i, null, list), new StringBuilder()).toString();
            // A row's texts are joined on one line: a row with texts One and Two prints as "grid
            // tile: One | Two".
            System.out.println(label + ": " + row.replace("text: ", "").trim().replace("\n", " | "));
        }
    }
}
