/*
 * Immutable wrapper keeping one HistoryEntry in the final field repository.
 */
package coccoc.trinhduyet.sieutoc.b;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

public final class SyncHolder
{
  public final HistoryEntry repository;

  public SyncHolder(HistoryEntry repository)
  {
    this.repository = repository;
  }
}
