/*
 * Value object for one downloadable file, holding its URL, base name, extension, size in bytes and
 * an int type; toString returns the base name only.
 */
package coccoc.trinhduyet.sieutoc.download;

public final class DownloadItem
{
    private String extension;
    private String name;
    private long size;
    private String url;
    private int type;
    
    public DownloadItem() {
        super();
        this.name = "";
    }
    
    /**
     * Splits fileName at its last dot: "song.mp3" gives name "song" and extension "mp3", "a.b.c"
     * gives "a.b" and "c", and "README" keeps the whole name with a null extension. Only this
     * constructor sets type to 1.
     */
    public DownloadItem(final String url, final String fileName) {
        super();
        this.name = "";
        this.type = 1;
        this.url = url;
        final int lastIndex = fileName.lastIndexOf(".");
        if (lastIndex == -1) {
            this.name = fileName;
        }
        else {
            this.name = fileName.substring(0, lastIndex);
            this.extension = fileName.substring(lastIndex + 1, fileName.length());
        }
    }
    
    public DownloadItem(final String url, final String name, final String extension) {
        super();
        this.name = "";
        this.url = url;
        this.name = name;
        this.extension = extension;
    }
    
    public final String getUrl() {
        return this.url;
    }
    
    public final void setSize(final long size) {
        this.size = size;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final long getSize() {
        return this.size;
    }
    
    public final String getExtension() {
        return this.extension;
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
}
