// Stand-in for the ad network SDK: an ad view; a() destroys it.
package com.facebook.ads;

public class h {
    public void a() {
    }
}
