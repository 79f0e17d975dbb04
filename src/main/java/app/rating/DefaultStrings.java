package app.rating;

import browser.internetbrowser.browsergo.R;

/**
 * String resources of the rate dialog, used when no custom text is set.
 */
final class DefaultStrings {
    static final int TITLE = R.string.rate_dialog_title;
    static final int MESSAGE = R.string.rate_dialog_message;
    static final int POSITIVE = R.string.rate_dialog_ok;
    static final int NEUTRAL = R.string.rate_dialog_cancel;
    static final int NEGATIVE = R.string.rate_dialog_no;
}
