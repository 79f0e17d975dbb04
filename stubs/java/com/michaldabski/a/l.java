// Stand-in for the file manager library (can't be had here): builds the intent that views a file.
package com.michaldabski.a;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public final class l {
    /** An ACTION_VIEW intent for the file, typed with the MIME type its extension maps to (any type when unknown). */
    public static Intent a(File file) {
        String name = file.getName();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType == null ? "*/*" : mimeType);
        return intent;
    }
}
