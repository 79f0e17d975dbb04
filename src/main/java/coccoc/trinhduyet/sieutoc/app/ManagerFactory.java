package coccoc.trinhduyet.sieutoc.app;

/**
 * Calls provideTrackerManager on every a() call, so each call yields a new ContextStorage.
 */
public final class ManagerFactory implements c.a.a_2 {
    private final AppModule module;

    private ManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static c.a.a_2 create(AppModule module) {
        return new ManagerFactory(module);
    }

    @Override
    public final Object a() {
        return module.provideTrackerManager();
    }
}
