package com.media.extractor.model;

/**
 * Stand-in for the media link extractor library (not served): one media link found on a page.
 */
public final class MediaLink {
    private final String url;
    private final String name;
    private final String extension;

    public MediaLink(String url, String name, String extension) {
        this.url = url;
        this.name = name;
        this.extension = extension;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }
}
