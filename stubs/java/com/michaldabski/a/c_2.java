// Stand-in for the file manager library: its database helper, which the app only constructs.
package com.michaldabski.a;

import android.content.Context;

public final class c_2 {
    public c_2(Context context) {
    }
}
