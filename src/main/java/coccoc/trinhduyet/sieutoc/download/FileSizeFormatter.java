/*
 * Turns a byte count into a short readable string in binary units from B to EB, each 1024 times
 * the one before, with at most two decimals.
 */
package coccoc.trinhduyet.sieutoc.download;

import java.text.DecimalFormat;

public final class FileSizeFormatter
{
    private static String formatDecimal(final double value) {
        // The #.## pattern drops trailing zeros: 1.5 prints "1.5", 2.0 prints "2" and 1.2345
        // prints "1.23".
        return new DecimalFormat("#.##").format(value);
    }
    
    /**
     * Example: 1536 falls in the KB range and 1536 / 1024.0 = 1.5, so the result is "1.5 KB";
     * negative sizes are below 1024 and print in B.
     */
    public static String formatSize(final long size) {
        String result = "???";
        if (size < 1024L) {
            result = formatDecimal((double)size) + " B";
        }
        else if (size >= 1024L && size < 1048576L) {
            result = formatDecimal(size / 1024.0) + " KB";
        }
        else if (size >= 1048576L && size < 1073741824L) {
            result = formatDecimal(size / 1048576.0) + " MB";
        }
        else if (size >= 1073741824L && size < 1099511627776L) {
            result = formatDecimal(size / 1073741824.0) + " GB";
        }
        else if (size >= 1099511627776L && size < 1125899906842624L) {
            result = formatDecimal(size / 1.099511627776E12) + " TB";
        }
        else if (size >= 1125899906842624L && size < 1152921504606846976L) {
            result = formatDecimal(size / 1.125899906842624E15) + " PB";
        }
        else if (size >= 1152921504606846976L) {
            result = formatDecimal(size / 1.152921504606847E18) + " EB";
        }
        return result;
    }
}
