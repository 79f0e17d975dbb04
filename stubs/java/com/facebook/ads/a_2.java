// Stand-in for the ad network SDK (the real one can't be had here): the ad type its listeners receive.
package com.facebook.ads;

public interface a_2 {
}
