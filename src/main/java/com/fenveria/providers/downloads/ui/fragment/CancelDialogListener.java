/*
 * Negative button of the save dialog: it cancels the dialog, which also dismisses it, and starts
 * no download.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final SaveDialogClickListener saveDialog;

    CancelDialogListener(SaveDialogClickListener saveDialog) {
        this.saveDialog = saveDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
