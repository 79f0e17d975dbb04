package coccoc.trinhduyet.sieutoc.inject;

import android.content.Context;
import android.os.AsyncTask;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;
import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records visited pages in storage. Lookups and writes run in the background one after another, in
 * the order the pages finished.
 */
public final class HistoryInjector {
    final Context context;
    // Filled by ServiceMembersInjector after construction.
    public ContextStorage storage;
    // Latest title of each url, read when the lookup result comes back.
    private final Map<String, String> titles = new ConcurrentHashMap<String, String>();

    public HistoryInjector(Context context) {
        this.context = context;
    }

    public final void addHistory(String url, String title) {
        titles.put(url, title == null ? url : title);
        AsyncTask.SERIAL_EXECUTOR.execute(new DeferredCall(this, new HistoryEntry(url, title, 0)));
    }

    /**
     * A url not found yet gets a new entry with one visit; a known one gets one more visit.
     */
    final void handleResult(String key, HistoryEntry result) {
        storage.save(new HistoryEntry(key, titles.get(key), result == null ? 1 : result.getVisits() + 1));
    }
}
