package coccoc.trinhduyet.sieutoc.history;

import android.content.Context;

import coccoc.trinhduyet.sieutoc.app.BrowserApp;
import coccoc.trinhduyet.sieutoc.data.ContextStorage;
import coccoc.trinhduyet.sieutoc.data.HistoryEntry;

import java.util.List;

/**
 * History as the screens read it, over the application's ContextStorage. The shared instance is
 * rebuilt when the application context changes.
 */
public final class HistoryManager {
    private static HistoryManager instance;
    private final Context context;
    private final ContextStorage storage;

    private HistoryManager(Context context) {
        this.context = context;
        this.storage = new ContextStorage(context);
    }

    public static synchronized HistoryManager getInstance() {
        if (instance == null || instance.context != BrowserApp.getContext()) {
            instance = new HistoryManager(BrowserApp.getContext());
        }
        return instance;
    }

    public final List<HistoryEntry> getAll() {
        return storage.getAll();
    }

    public final List<HistoryEntry> getMostVisited() {
        return storage.getMostVisited();
    }

    public final void deleteHistoryItem(String url) {
        storage.delete(url);
    }
}
