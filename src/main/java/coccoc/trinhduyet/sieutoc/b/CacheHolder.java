/*
 * Immutable wrapper that passes along one HistoryEntry, exposed as the final field cache.
 */
package coccoc.trinhduyet.sieutoc.b;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

public final class CacheHolder
{
  public final HistoryEntry cache;

  public CacheHolder(HistoryEntry cache)
  {
    this.cache = cache;
  }
}
