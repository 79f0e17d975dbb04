/*
 * Holds two HistoryEntry values, first and second, fixed at construction; neither is checked for
 * null.
 */
package coccoc.trinhduyet.sieutoc.b;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

public final class StoragePair
{
  public final HistoryEntry first;
  public final HistoryEntry second;

  public StoragePair(HistoryEntry first, HistoryEntry second)
  {
    this.first = first;
    this.second = second;
  }
}
