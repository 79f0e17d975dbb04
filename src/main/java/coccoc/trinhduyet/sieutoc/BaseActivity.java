package coccoc.trinhduyet.sieutoc;

import android.app.Activity;

/**
 * Base of the app's plain activities.
 */
public class BaseActivity extends Activity {

    /**
     * Shows the title in the action bar.
     */
    public void setScreenTitle(String title) {
        setTitle(title);
    }
}
