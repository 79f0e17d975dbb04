/*
 * Positive button of the save dialog: starts downloading the item's URL under the file name
 * currently in the text field, then shows a short "downloading" toast.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import browser.internetbrowser.browsergo.R;

final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
    final SaveDialogClickListener saveDialog;
    final EditText nameInput;

    ConfirmDownloadListener(SaveDialogClickListener saveDialog, EditText nameInput) {
        this.saveDialog = saveDialog;
        this.nameInput = nameInput;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Read at click time so the user's edits count; an empty field passes an empty name
        // through unchanged.
        String name = this.nameInput.getText().toString();
        FragmentDownloadable.startDownload(this.saveDialog.adapter.fragment, this.saveDialog.downloadItem.getUrl(), name);
        Toast.makeText(this.saveDialog.adapter.fragment.activity, this.saveDialog.adapter.fragment.getString(R.string.text_downloading), Toast.LENGTH_SHORT).show();
    }
}
