/*
 * Immutable wrapper around a single HistoryEntry, exposed as the final field service.
 */
package coccoc.trinhduyet.sieutoc.b;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

public final class ServiceHolder
{
  public final HistoryEntry service;

  public ServiceHolder(HistoryEntry service)
  {
    this.service = service;
  }
}
