/*
 * Declares no members; an instance has meaning only through its class.
 */
package coccoc.trinhduyet.sieutoc.b;

public final class EmptyMarker
{}
