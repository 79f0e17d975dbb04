package coccoc.trinhduyet.sieutoc.h;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

/**
 * Holds the store that SettingsModule_ProvideDagger2AndroidInjectorFactory injects.
 */
public final class PreferencesInjector {
    public ContextStorage storage;
}
