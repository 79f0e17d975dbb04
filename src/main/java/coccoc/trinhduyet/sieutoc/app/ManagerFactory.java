package coccoc.trinhduyet.sieutoc.app;

/**
 * Calls provideTrackerManager on every get() call, so each call yields a new ContextStorage.
 */
public final class ManagerFactory implements dagger.internal.Factory {
    private final AppModule module;

    private ManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory create(AppModule module) {
        return new ManagerFactory(module);
    }

    @Override
    public final Object get() {
        return module.provideTrackerManager();
    }
}
