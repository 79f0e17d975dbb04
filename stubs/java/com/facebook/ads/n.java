// Stand-in for the ad network SDK: a native ad for a placement. No ad service is reachable here, so a load never
// fills and the listener is never called; the texts and image stay empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class n implements a_2 {
    public n(Context context, String placementId) {
    }

    public void a(d_2 listener) {
    }

    /** Load: never fills. */
    public void a() {
    }

    public void a(View view) {
    }

    public t b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }

    public t f() {
        return null;
    }
}
