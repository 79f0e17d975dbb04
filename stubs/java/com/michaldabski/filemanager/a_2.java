// Stand-in for the file manager library: its manager, which the app only creates.
package com.michaldabski.filemanager;

import android.content.Context;

public final class a_2 {
    public static a_2 a(Context context) {
        return new a_2();
    }
}
