// Stand-in for the ad network SDK: an ad image, known by its url.
package com.facebook.ads;

public final class t {
    private final String url;

    public t(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
