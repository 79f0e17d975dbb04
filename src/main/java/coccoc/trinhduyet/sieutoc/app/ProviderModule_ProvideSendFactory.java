package coccoc.trinhduyet.sieutoc.app;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the application Context of AppModule; HistoryInjector is built from it.
 */
public final class ProviderModule_ProvideSendFactory implements Factory<Context> {
    private final AppModule module;

    private ProviderModule_ProvideSendFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final Context get() {
        return module.provideContext();
    }

    public static Factory<Context> create(AppModule module) {
        return new ProviderModule_ProvideSendFactory(module);
    }
}
