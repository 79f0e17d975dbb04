/*
 * A final class with no fields; its instances carry no data beyond their type.
 */
package coccoc.trinhduyet.sieutoc.b;

public final class EmptyEvent
{}
