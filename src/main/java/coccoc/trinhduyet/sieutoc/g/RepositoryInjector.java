package coccoc.trinhduyet.sieutoc.g;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

/**
 * Holds the store and client that Repository_ProvideSendFactory injects.
 */
public final class RepositoryInjector {
    public ContextStorage storage;
    public com.d.a.b_2 client;
}
