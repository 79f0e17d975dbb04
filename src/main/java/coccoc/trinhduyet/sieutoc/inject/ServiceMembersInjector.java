/*
 * Fills a HistoryInjector's storage field from the ContextStorage provider, asking the provider
 * again on every injection; ServiceFactory calls this right after construction. A null instance
 * throws NullPointerException.
 */
package coccoc.trinhduyet.sieutoc.inject;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceMembersInjector implements MembersInjector<HistoryInjector> {
    private final Provider<ContextStorage> storageProvider;

    private ServiceMembersInjector(Provider<ContextStorage> storageProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public final void injectMembers(HistoryInjector instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whatever the provider returns is assigned directly, so whether instances share one
        // storage depends on the provider's scope.
        instance.storage = this.storageProvider.get();
    }

    public static MembersInjector<HistoryInjector> create(Provider<ContextStorage> contextStorageProvider) {
        return new ServiceMembersInjector(contextStorageProvider);
    }
}
