package coccoc.trinhduyet.sieutoc.download;

import java.io.File;

/**
 * Told which file of the grid was tapped.
 */
public interface OnFileClickListener {
    void openFile(File file);
}
