package coccoc.trinhduyet.sieutoc.activity;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;
import coccoc.trinhduyet.sieutoc.g.RepositoryInjector;
import coccoc.trinhduyet.sieutoc.inject.HistoryInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BrowserActivity after its supertype members: the store, the client, a new
 * HistoryInjector and a new RepositoryInjector.
 */
public final class DaggerBrowserActivityComponent implements MembersInjector<BrowserActivity> {
    private final MembersInjector<? super BrowserActivity> supertypeInjector;
    private final Provider<ContextStorage> storageProvider;
    private final Provider<com.d.a.b_2> clientProvider;
    private final Provider<HistoryInjector> historyProvider;
    private final Provider<RepositoryInjector> repositoryProvider;

    private DaggerBrowserActivityComponent(MembersInjector<? super BrowserActivity> supertypeInjector, Provider<ContextStorage> storageProvider,
            Provider<com.d.a.b_2> clientProvider, Provider<HistoryInjector> historyProvider, Provider<RepositoryInjector> repositoryProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert historyProvider != null;
        this.historyProvider = historyProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final void injectMembers(BrowserActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance.storage = this.storageProvider.get();
        instance.client = this.clientProvider.get();
        instance.historyInjector = this.historyProvider.get();
        instance.repositoryInjector = this.repositoryProvider.get();
    }

    public static MembersInjector<BrowserActivity> create(MembersInjector<? super BrowserActivity> supertypeInjector, Provider<ContextStorage> storageProvider,
            Provider<com.d.a.b_2> clientProvider, Provider<HistoryInjector> historyProvider, Provider<RepositoryInjector> repositoryProvider) {
        return new DaggerBrowserActivityComponent(supertypeInjector, storageProvider, clientProvider, historyProvider, repositoryProvider);
    }
}
