/*
 * Immutable wrapper holding one HistoryEntry in the final public field storage.
 */
package coccoc.trinhduyet.sieutoc.b;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

public final class StorageHolder
{
  public final HistoryEntry storage;

  public StorageHolder(HistoryEntry storage)
  {
    this.storage = storage;
  }
}
