// Stand-in for an outside library's client object, which AppModule.provideClient hands to the injectors; the app only
// constructs it.
package com.d.a;

public final class b_2 {
}
