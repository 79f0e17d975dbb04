package coccoc.trinhduyet.sieutoc.activity;

import android.os.Bundle;

import app.rating.AppRater;

/**
 * Launcher: the browser screen, which also counts launches and asks for a rating when due.
 */
public class MainActivity extends BrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRater.getInstance(this).setLaunchTimesThreshold().withoutInstallDelay().withRemindInterval().showNeutralButton().onAppLaunched();
        AppRater.showRateDialogIfNeeded(this);
    }
}
