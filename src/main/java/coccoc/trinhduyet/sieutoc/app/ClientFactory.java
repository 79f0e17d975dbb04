package coccoc.trinhduyet.sieutoc.app;

public final class ClientFactory implements c.a.a_2 {
    private final AppModule module;

    private ClientFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static c.a.a_2 create(AppModule module) {
        return new ClientFactory(module);
    }

    @Override
    public final Object a() {
        com.d.a.b_2 client = module.provideClient();
        // Enforces non-null provider output here, so a null client fails at this point and is not
        // passed on to consumers.
        if (client == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return client;
    }
}
