/*
 * Holds process-wide browser state. onCreate stores the application context and builds the
 * injection component in static fields, while instance fields keep the settings, last URL,
 * history, bookmarks and tabs that other code sets. Trackers, the file manager and the database
 * helper are created on first request and reused afterwards.
 */
package coccoc.trinhduyet.sieutoc.app;

import android.app.Application;
import android.content.Context;

import browser.internetbrowser.browsergo.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import coccoc.trinhduyet.sieutoc.model.AppSettings;

import java.util.HashMap;
import java.util.List;

public class BrowserApp extends Application {


    /**
     * Null until onCreate runs, so getContext returns null before then.
     */
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    com.michaldabski.filemanager.a_2 fileManager = null;
    com.michaldabski.filemanager.a.a_2 fileManagerService = null;
    com.michaldabski.a.c_2 dbHelper = null;
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Synchronized so that two threads asking for the same type cannot both create a tracker. A
     * type with no branch here, such as ECOMMERCE_TRACKER, stores null, and because the key then
     * exists, every later call returns null without trying again.
     */
    public final synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker = null;
            if (trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(R.xml.app_tracker);
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker("UA-XXXXXXXX-X");
            }
            trackers.put(trackerType, tracker);

        }
        return (Tracker) trackers.get(trackerType);
    }

    /**
     * Created from the application context on the first call and returned unchanged afterwards;
     * unlike getTracker, this method is not synchronized.
     */
    public final com.michaldabski.filemanager.a_2 getFileManager() {
        if (fileManager == null)
            fileManager = com.michaldabski.filemanager.a_2.a(getApplicationContext());
        return fileManager;
    }

    public final void setAppSettings(final AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public final void setLastUrl(final String lastUrl) {
        this.lastUrl = lastUrl;
    }

    public final void setHistoryItems(final List historyItems) {
        this.historyItems = historyItems;
    }

    public final com.michaldabski.a.c_2 getDbHelper() {
        if (dbHelper == null)
            dbHelper = new com.michaldabski.a.c_2(getApplicationContext());
        return dbHelper;
    }

    public final void setTabs(final List tabs) {
        this.tabs = tabs;
    }

    /**
     * Empties the stored list in place, so any other holder of the same list sees it emptied; when
     * no list has been set, it does nothing.
     */
    public final void clearTabs() {
        if (tabs != null)
            tabs.clear();
    }

    public final void setBookmarks(final List bookmarks) {
        this.bookmarks = bookmarks;
    }

    public final List getHistoryItems() {
        return this.historyItems;
    }

    public final String getLastUrl() {
        return this.lastUrl;
    }

    public final AppSettings getAppSettings() {
        return this.appSettings;
    }

    public final List getTabs() {
        return this.tabs;
    }

    public final List getBookmarks() {
        return this.bookmarks;
    }

    private AppSettings appSettings;
    HashMap trackers = new HashMap();
    private List historyItems;
    private String lastUrl = null;
    private List bookmarks;
    private List tabs;


    /**
     * Both static fields are set here, so getContext and getAppComponent return null if they are
     * called before the application is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        //Build the injection component
        appComponent = AppComponentImpl.builder()
                .setAppModule(new AppModule(this))
                .build();

    }
}
