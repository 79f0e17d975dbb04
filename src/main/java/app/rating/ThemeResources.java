package app.rating;

import browser.internetbrowser.browsergo.R;

public final class ThemeResources {
    // Dialog theme used on Android 5.0 and 5.1
    public static final int alertDialogTheme;

    static {
        alertDialogTheme = R.style.RateDialogTheme;
    }
}
