/*
 * Opens a dialog for editing the file name before the adapter's item is downloaded. An EditText
 * prefilled with the item's name sits in a FrameLayout with an 8 dp margin. OK passes the text to
 * RenameConfirmListener and Cancel to RenameCancelListener. Each click also sends an analytics
 * event when the activity has a tracker.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.analytics.HitBuilders;

final class RenameClickListener implements View.OnClickListener
{
    final DownloadProviderActivity.ListDownloadableAdapter adapter;
    final DownloadItem item;
    
    RenameClickListener(DownloadProviderActivity.ListDownloadableAdapter listDownloadableAdapter, DownloadItem item) {
        super();
        this.adapter = listDownloadableAdapter;
        this.item = item;
    }
    
    public final void onClick(final View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setTitle("Saved to /Download :");
        final EditText editText = new EditText(this.adapter.activity);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The prefilled text is the name without its extension, which DownloadItem keeps
        // separately.
        editText.setText(this.item.getName());
        final FrameLayout layout = new FrameLayout(this.adapter.activity);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so 8 dp is scaled by the adapter's density: at 2.0 this gives 16
        // px.
        final int margin = (int) (8.0f * this.adapter.density);
        layoutParams.setMargins(margin, margin, margin, margin);
        editText.setLayoutParams(layoutParams);
        layout.addView(editText);
        builder.setView(layout);
        builder.setPositiveButton("OK", new RenameConfirmListener(this, editText));
        builder.setNegativeButton("Cancel", new RenameCancelListener(this));
        builder.show();
        // The event is sent as soon as the dialog opens, whether or not the user later confirms.
        if (this.adapter.activity.tracker != null) {
            this.adapter.activity.tracker.send(new HitBuilders.EventBuilder().setCategory("Download " + this.item.getName()).setLabel(this.item.getName()).setAction(this.item.getUrl()).build());
        }
    }
}
