package app.rating;

import android.content.Context;
import android.view.View;

/**
 * Dialog texts and flags. A null custom string falls back to its default string resource.
 */
final class RateDialogConfig {

    private OnRateListener listener;

    // Flag to determine whether to show the neutral button
    private boolean showNeutralButton = true;

    // Flag to determine whether to show the title
    private boolean showTitle = true;

    // Flag to determine whether the dialog can be canceled
    private boolean cancelable = false;

    // Custom view shown in the dialog
    private View customView;

    // Default string resources
    private int defaultTitleRes = DefaultStrings.TITLE;
    /**
     * Resource ids are resolved only when a getter runs with a Context.
     */
    private int defaultMessageRes = DefaultStrings.MESSAGE;
    private int defaultPositiveRes = DefaultStrings.POSITIVE;
    private int defaultNeutralRes = DefaultStrings.NEUTRAL;
    private int defaultNegativeRes = DefaultStrings.NEGATIVE;

    // Custom strings; when set, they override the default resources
    private String title = null;
    private String message = null;
    private String positiveText = null;
    private String neutralText = null;
    private String negativeText = null;

    // Getters
    public String getTitle(Context context) {
        // Only null falls back; an empty custom string is used as is.
        return (title == null) ? context.getString(defaultTitleRes) : title;
    }

    public String getMessage(Context context) {
        return (message == null) ? context.getString(defaultMessageRes) : message;
    }

    public String getPositiveText(Context context) {
        return (positiveText == null) ? context.getString(defaultPositiveRes) : positiveText;
    }

    public String getNeutralText(Context context) {
        return (neutralText == null)
                ? context.getString(defaultNeutralRes) // Use default string if no custom text
                : neutralText; // Use custom string
    }

    public String getNegativeText(Context context) {
        return (negativeText == null)
                ? context.getString(defaultNegativeRes) // Use default string if no custom text
                : negativeText; // Use custom string
    }

    /**
     * May be null when setListener was never called.
     */
    public OnRateListener getListener() {
        return listener;
    }

    public boolean shouldShowNeutralButton() {
        return showNeutralButton;
    }

    public boolean shouldShowTitle() {
        return showTitle;
    }

    /**
     * While false, back and outside taps do not dismiss, so one of the buttons must be chosen.
     */
    public boolean isCancelable() {
        return cancelable;
    }

    public View getCustomView() {
        return customView;
    }

    // Setters
    public void enableNeutralButton() {
        // The flag already starts true; this keeps it true.
        this.showNeutralButton = true;
    }

    public void setListener(OnRateListener listener) {
        this.listener = listener;
    }
}
