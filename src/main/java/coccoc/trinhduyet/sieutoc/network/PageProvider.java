package coccoc.trinhduyet.sieutoc.network;

/**
 * The PageProvider interface requires the class to implement a method
 * that returns a PageInfo
 */
public interface PageProvider {

    /**
     * Returns the page information this provider supplies.
     */
    PageInfo getPageInfo();

}
