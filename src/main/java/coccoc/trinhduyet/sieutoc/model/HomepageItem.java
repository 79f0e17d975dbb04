package coccoc.trinhduyet.sieutoc.model;

/**
 * One tile of the homepage grid.
 */
public final class HomepageItem {
    private final String name;
    private final String url;
    private final String iconUrl;

    public HomepageItem(String name, String url, String iconUrl) {
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final String getIconUrl() {
        return iconUrl;
    }
}
