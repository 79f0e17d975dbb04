/*
 * A Runnable that, when it runs, looks up the item's key in the owner's storage and passes the key
 * and the result to owner.handleResult.
 */
package coccoc.trinhduyet.sieutoc.inject;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

final class DeferredCall implements Runnable {

    final HistoryInjector owner;

    final HistoryEntry item;

    DeferredCall(HistoryInjector owner, HistoryEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        owner.handleResult(item.getKey(), owner.storage.lookup(item.getKey()));
    }
}
