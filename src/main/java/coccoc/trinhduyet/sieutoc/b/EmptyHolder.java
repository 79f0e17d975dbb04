/*
 * Has no fields or methods, so an instance conveys only its type.
 */
package coccoc.trinhduyet.sieutoc.b;

public final class EmptyHolder
{}
