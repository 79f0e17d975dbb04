package coccoc.trinhduyet.sieutoc.fragment;

import coccoc.trinhduyet.sieutoc.data.ContextStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the storage field of a BookmarkSettingsFragment after its supertype members.
 */
public final class BookmarkSettingsModule_ProvideDagger2AndroidInjectorFactory implements MembersInjector<BookmarkSettingsFragment> {
    private final MembersInjector<? super BookmarkSettingsFragment> supertypeInjector;
    private final Provider<ContextStorage> storageProvider;

    private BookmarkSettingsModule_ProvideDagger2AndroidInjectorFactory(MembersInjector<? super BookmarkSettingsFragment> supertypeInjector,
            Provider<ContextStorage> storageProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public final void injectMembers(BookmarkSettingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance.storage = this.storageProvider.get();
    }

    public static MembersInjector<BookmarkSettingsFragment> create(MembersInjector<? super BookmarkSettingsFragment> supertypeInjector,
            Provider<ContextStorage> storageProvider) {
        return new BookmarkSettingsModule_ProvideDagger2AndroidInjectorFactory(supertypeInjector, storageProvider);
    }
}
