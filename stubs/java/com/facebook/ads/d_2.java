// Stand-in for the ad network SDK: the listener told when an ad has loaded. The stand-in never loads one.
package com.facebook.ads;

public interface d_2 {
    void a(a_2 ad);
}
