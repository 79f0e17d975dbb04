package coccoc.trinhduyet.sieutoc.model;

import java.util.List;

/**
 * Settings from the homepage config: the items of the homepage grid.
 */
public final class AppSettings {
    private List<HomepageItem> homepageItems;

    public final List<HomepageItem> getHomepageItems() {
        return homepageItems;
    }

    public final void setHomepageItems(List<HomepageItem> homepageItems) {
        this.homepageItems = homepageItems;
    }
}
