package coccoc.trinhduyet.sieutoc.network;

/**
 * What a PageProvider supplies.
 */
public final class PageInfo
{}
