package coccoc.trinhduyet.sieutoc.g;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the storage and client fields of a RepositoryInjector, asking the providers on every call.
 */
public final class Repository_ProvideSendFactory implements MembersInjector<RepositoryInjector> {
    private final Provider<ContextStorage> storageProvider;
    private final Provider<com.d.a.b_2> clientProvider;

    private Repository_ProvideSendFactory(Provider<ContextStorage> storageProvider, Provider<com.d.a.b_2> clientProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public final void injectMembers(RepositoryInjector instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storage = this.storageProvider.get();
        instance.client = this.clientProvider.get();
    }

    public static MembersInjector<RepositoryInjector> create(Provider<ContextStorage> storageProvider, Provider<com.d.a.b_2> clientProvider) {
        return new Repository_ProvideSendFactory(storageProvider, clientProvider);
    }
}
