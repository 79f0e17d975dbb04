/*
 * Declares the injection entry points of the app-wide component: each overload takes one kind of
 * object and fills in its dependencies, and callers reach it through BrowserApp.getAppComponent
 * once the application's onCreate has built it.
 */
package coccoc.trinhduyet.sieutoc.app;

import coccoc.trinhduyet.sieutoc.activity.BrowserActivity;
import coccoc.trinhduyet.sieutoc.inject.HistoryInjector;
import coccoc.trinhduyet.sieutoc.fragment.BookmarkSettingsFragment;
import coccoc.trinhduyet.sieutoc.fragment.BookmarksFragment;
import coccoc.trinhduyet.sieutoc.g.RepositoryInjector;
import coccoc.trinhduyet.sieutoc.h.PreferencesInjector;

/**
 * Injection component of the application
 */
public interface AppComponent {

    void inject(BrowserActivity browserActivity);
    void inject(HistoryInjector historyInjector);
    void inject(BookmarkSettingsFragment bookmarkSettingsFragment);
    void inject(BookmarksFragment bookmarksFragment);
    void inject(RepositoryInjector activityComponent);
    void inject(PreferencesInjector preferencesInjector);
}
