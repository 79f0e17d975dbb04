/*
 * No fields or methods; its objects can be told apart from others only by their type.
 */
package coccoc.trinhduyet.sieutoc.b;

public final class EmptyTask
{}
