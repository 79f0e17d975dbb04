/*
 * Negative-button handler for the rename dialog built by RenameClickListener; it only cancels the
 * dialog, so no download starts.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.DialogInterface;

final class RenameCancelListener implements DialogInterface.OnClickListener
{
    final RenameClickListener parent;
    
    RenameCancelListener(RenameClickListener parent) {
        super();
        this.parent = parent;
    }
    
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
