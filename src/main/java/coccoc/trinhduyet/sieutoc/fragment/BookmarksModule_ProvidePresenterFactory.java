package coccoc.trinhduyet.sieutoc.fragment;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;
import coccoc.trinhduyet.sieutoc.g.RepositoryInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BookmarksFragment after its supertype members, asking the providers on every call.
 */
public final class BookmarksModule_ProvidePresenterFactory implements MembersInjector<BookmarksFragment> {
    private final MembersInjector<? super BookmarksFragment> supertypeInjector;
    private final Provider<ContextStorage> storageProvider;
    private final Provider<com.d.a.b_2> clientProvider;
    private final Provider<RepositoryInjector> presenterProvider;

    private BookmarksModule_ProvidePresenterFactory(MembersInjector<? super BookmarksFragment> supertypeInjector, Provider<ContextStorage> storageProvider,
            Provider<com.d.a.b_2> clientProvider, Provider<RepositoryInjector> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final void injectMembers(BookmarksFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance.storage = this.storageProvider.get();
        instance.client = this.clientProvider.get();
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<BookmarksFragment> create(MembersInjector<? super BookmarksFragment> supertypeInjector, Provider<ContextStorage> storageProvider,
            Provider<com.d.a.b_2> clientProvider, Provider<RepositoryInjector> presenterProvider) {
        return new BookmarksModule_ProvidePresenterFactory(supertypeInjector, storageProvider, clientProvider, presenterProvider);
    }
}
