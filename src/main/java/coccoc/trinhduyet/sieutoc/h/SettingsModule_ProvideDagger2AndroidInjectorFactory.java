package coccoc.trinhduyet.sieutoc.h;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the storage field of a PreferencesInjector after its supertype members.
 */
public final class SettingsModule_ProvideDagger2AndroidInjectorFactory implements MembersInjector<PreferencesInjector> {
    private final MembersInjector<? super PreferencesInjector> supertypeInjector;
    private final Provider<ContextStorage> storageProvider;

    private SettingsModule_ProvideDagger2AndroidInjectorFactory(MembersInjector<? super PreferencesInjector> supertypeInjector,
            Provider<ContextStorage> storageProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public final void injectMembers(PreferencesInjector instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance.storage = this.storageProvider.get();
    }

    public static MembersInjector<PreferencesInjector> create(MembersInjector<? super PreferencesInjector> supertypeInjector,
            Provider<ContextStorage> storageProvider) {
        return new SettingsModule_ProvideDagger2AndroidInjectorFactory(supertypeInjector, storageProvider);
    }
}
