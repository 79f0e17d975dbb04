package coccoc.trinhduyet.sieutoc.network;

/**
 * What a PageProvider supplies; no member of it is read yet.
 */
public final class PageInfo
{}
