package app.rating;

public final class ThemeResources {
    // Dialog theme used on Android 5.0 and 5.1
    public static final int alertDialogTheme;

    static {
        // Fixed resource id; it must still name a theme when resources change.
        alertDialogTheme = 2131689619;
    }
}
