package coccoc.trinhduyet.sieutoc.fragment;

import android.support.v4.app.Fragment;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;
import coccoc.trinhduyet.sieutoc.g.RepositoryInjector;

/**
 * Holds what BookmarksModule_ProvidePresenterFactory injects.
 */
public final class BookmarksFragment extends Fragment {
    public ContextStorage storage;
    public com.d.a.b_2 client;
    public RepositoryInjector presenter;
}
