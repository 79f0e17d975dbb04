/*
 * Selects which analytics tracker BrowserApp.getTracker creates and caches.
 */
package coccoc.trinhduyet.sieutoc.app;

public enum TrackerType
{
  APP_TRACKER,  GLOBAL_TRACKER,  ECOMMERCE_TRACKER;
}
