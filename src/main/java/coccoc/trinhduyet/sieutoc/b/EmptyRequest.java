/*
 * An empty final class whose instances hold no state at all.
 */
package coccoc.trinhduyet.sieutoc.b;

public final class EmptyRequest
{}
