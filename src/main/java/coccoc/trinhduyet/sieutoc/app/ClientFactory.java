/*
 * Adapts AppModule.provideClient to the provider interface, returning the module's single client
 * on each get().
 */
package coccoc.trinhduyet.sieutoc.app;

public final class ClientFactory implements dagger.internal.Factory {
    private final AppModule module;

    private ClientFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory create(AppModule module) {
        return new ClientFactory(module);
    }

    @Override
    public final Object get() {
        com.d.a.b_2 client = module.provideClient();
        // A null client is rejected with a NullPointerException rather than handed to injected
        // code.
        if (client == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return client;
    }
}
