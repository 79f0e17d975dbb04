package coccoc.trinhduyet.sieutoc.fragment;

import android.support.v4.app.Fragment;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

/**
 * Holds the store that BookmarkSettingsModule_ProvideDagger2AndroidInjectorFactory injects.
 */
public final class BookmarkSettingsFragment extends Fragment {
    public ContextStorage storage;
}
