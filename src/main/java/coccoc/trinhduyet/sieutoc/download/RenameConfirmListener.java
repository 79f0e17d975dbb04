/*
 * OK-button handler of the rename dialog: it downloads the clicked item's URL through
 * DownloadProviderActivity.startDownload, using the EditText's current text as the name, even if
 * that text is empty or unchanged.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.DialogInterface;
import android.widget.EditText;

final class RenameConfirmListener implements DialogInterface.OnClickListener
{
    final RenameClickListener parent;
    final EditText text;
    
    RenameConfirmListener(RenameClickListener parent, EditText text) {
        super();
        this.parent = parent;
        this.text = text;
    }
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        DownloadProviderActivity.startDownload(this.parent.adapter.activity, this.parent.item.getUrl(), this.text.getText().toString());
    }
}
