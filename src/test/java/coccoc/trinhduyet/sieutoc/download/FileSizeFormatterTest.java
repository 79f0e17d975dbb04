package coccoc.trinhduyet.sieutoc.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The size texts of the Links tab, the storage bar and the file manager: each unit starts at its power of 1024.
 */
public class FileSizeFormatterTest {
    @Test
    public void unitsStepAtPowersOf1024() {
        assertEquals("1023 B", FileSizeFormatter.formatSize(1023L));
        assertEquals("1 KB", FileSizeFormatter.formatSize(1024L));
        assertEquals("1 MB", FileSizeFormatter.formatSize(1048576L));
        assertEquals("1 GB", FileSizeFormatter.formatSize(1073741824L));
        assertEquals("2 TB", FileSizeFormatter.formatSize(2199023255552L));
    }
}
