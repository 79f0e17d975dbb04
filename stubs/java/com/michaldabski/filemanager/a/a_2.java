// Stand-in for the file manager library: its service type, which the app only declares.
package com.michaldabski.filemanager.a;

public final class a_2 {
}
