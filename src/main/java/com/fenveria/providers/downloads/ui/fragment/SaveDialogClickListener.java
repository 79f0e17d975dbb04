/*
 * Opens a "Save to" dialog for one download item when its view is clicked. The dialog holds a text
 * field with a suggested file name. OK hands that field to ConfirmDownloadListener to start the
 * download, and Cancel closes the dialog through CancelDialogListener. An analytics event naming
 * the item and its URL is sent whenever a tracker exists.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.app.AlertDialog;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import browser.internetbrowser.browsergo.R;

import com.google.android.gms.analytics.HitBuilders;

import coccoc.trinhduyet.sieutoc.download.DownloadItem;

import java.io.File;

final class SaveDialogClickListener implements View.OnClickListener {
    final FragmentDownloadable.ListDownloadableAdapter adapter;
    final DownloadItem downloadItem;

    SaveDialogClickListener(FragmentDownloadable.ListDownloadableAdapter adapter, DownloadItem downloadItem) {
        this.adapter = adapter;
        this.downloadItem = downloadItem;
    }

    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.fragment.activity);
        builder.setTitle(this.adapter.fragment.getString(R.string.text_save_to));
        // The suggestion is the name plus extension in the public Downloads folder. If that file
        // exists, "(1)" is inserted, so video.mp4 becomes video(1).mp4; only the plain name is
        // checked.
        String nameWithExt = this.downloadItem.getName() + "." + this.downloadItem.getExtension();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + nameWithExt);
        String text = null;
        if (file.exists()) {
            text = this.downloadItem.getName() + "(1)." + this.downloadItem.getExtension();
        } else {
            text = nameWithExt;
        }
        final EditText input = new EditText(this.adapter.fragment.activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(text);
        // The field sits in a FrameLayout so its margins take effect; 8 is scaled by the adapter's
        // density, so 2.0 gives 16 pixels on each side.
        FrameLayout container = new FrameLayout(this.adapter.fragment.activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int)(8.0f * this.adapter.density),
            (int)(8.0f * this.adapter.density),
            (int)(8.0f * this.adapter.density),
            (int)(8.0f * this.adapter.density));
        input.setLayoutParams(params);
        container.addView(input);
        builder.setView(container);
        
        // The listener gets the field itself, so it reads the name as edited when OK is pressed.
        builder.setPositiveButton("OK", new ConfirmDownloadListener(this, input));

        builder.setNegativeButton("Cancel", new CancelDialogListener(this));

        builder.show();
        // Sent right after show, so the event fires whether or not the user later confirms.
        if (this.adapter.fragment.tracker != null) {
            this.adapter.fragment.tracker.send(new HitBuilders.EventBuilder().setCategory("Download " + this.downloadItem.getName()).setLabel(this.downloadItem.getUrl()).setAction(this.downloadItem.getName()).build());
        }
    }
}
