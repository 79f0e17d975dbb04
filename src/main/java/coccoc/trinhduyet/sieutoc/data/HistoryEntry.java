package coccoc.trinhduyet.sieutoc.data;

/**
 * One visited page of the history store. The url is the key, so one entry exists per url.
 */
public final class HistoryEntry {
    private final String url;
    private final String title;
    private final int visits;

    public HistoryEntry(String url, String title, int visits) {
        this.url = url;
        this.title = title;
        this.visits = visits;
    }

    public final String getKey() {
        return url;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    public final int getVisits() {
        return visits;
    }
}
