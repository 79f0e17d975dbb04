/*
 * Wires the app-wide object graph by hand. initialize creates providers from the builder's
 * AppModule and composes them into members injectors, and each inject overload hands its target to
 * the matching injector. Providers built earlier are passed into later ones, so managerProvider
 * and clientProvider are shared by the injectors of one component.
 */
package coccoc.trinhduyet.sieutoc.app;

import coccoc.trinhduyet.sieutoc.activity.BrowserActivity;
import coccoc.trinhduyet.sieutoc.activity.DaggerBrowserActivityComponent;
import coccoc.trinhduyet.sieutoc.inject.HistoryInjector;
import coccoc.trinhduyet.sieutoc.inject.ServiceMembersInjector;
import coccoc.trinhduyet.sieutoc.inject.ServiceFactory;
import coccoc.trinhduyet.sieutoc.fragment.BookmarkSettingsFragment;
import coccoc.trinhduyet.sieutoc.fragment.BookmarkSettingsModule_ProvideDagger2AndroidInjectorFactory;
import coccoc.trinhduyet.sieutoc.fragment.BookmarksFragment;
import coccoc.trinhduyet.sieutoc.fragment.BookmarksModule_ProvidePresenterFactory;
import coccoc.trinhduyet.sieutoc.g.Presenter_ProvidePresenterFactory;
import coccoc.trinhduyet.sieutoc.g.Repository_ProvideSendFactory;
import coccoc.trinhduyet.sieutoc.g.RepositoryInjector;
import coccoc.trinhduyet.sieutoc.h.PreferencesInjector;
import coccoc.trinhduyet.sieutoc.h.SettingsModule_ProvideDagger2AndroidInjectorFactory;

public final class AppComponentImpl implements AppComponent {
    /**
     * Assigned in initialize, which the constructor runs, so it is non-null once construction
     * finishes.
     */
    private dagger.MembersInjector browserActivityInjector;

    AppComponentImpl(AppComponentBuilder builder) {
        // Checked only when assertions are enabled; otherwise a null builder fails in initialize
        // when builder.appModule is read.
        assert builder != null;
        initialize(builder);
    }

    /**
     * New builders come only from here, since the AppComponentBuilder constructor is
     * package-private.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public final void inject(BrowserActivity activity) {
        browserActivityInjector.injectMembers(activity);
    }

    private javax.inject.Provider managerProvider;
    private javax.inject.Provider clientProvider;


    private javax.inject.Provider providerModuleProvider;
    private javax.inject.Provider serviceProvider;
    private javax.inject.Provider presenterProvider;
    private dagger.MembersInjector repositoryInjector;
    private dagger.MembersInjector bookmarksInjector;
    private dagger.MembersInjector bookmarkSettingsInjector;
    private dagger.MembersInjector serviceMembersInjector;
    private dagger.MembersInjector preferencesInjector;

    private void initialize(final AppComponentBuilder builder) {

        // ScopedProvider caches its first result, so although ManagerFactory makes a new
        // ContextStorage on each get(), this component hands the same instance to every consumer.
        managerProvider = dagger.internal.ScopedProvider.create(ManagerFactory.create(builder.appModule));
        // Left unscoped because AppModule already returns the same client object on every call.
        clientProvider = ClientFactory.create(builder.appModule);

        //Provider history
        serviceMembersInjector = ServiceMembersInjector.create(managerProvider);
        // serviceMembersInjector must already exist when it is combined with this provider into
        // serviceProvider below; if the order were swapped, the unassigned field would be passed
        // as null.
        providerModuleProvider = ProviderModule_ProvideSendFactory.create(builder.appModule);
        serviceProvider = ServiceFactory.create(serviceMembersInjector, providerModuleProvider);

        //Provider Repository
        repositoryInjector = Repository_ProvideSendFactory.create(managerProvider, clientProvider);
        // Built from repositoryInjector, so that injector has to be created first.
        presenterProvider = Presenter_ProvidePresenterFactory.create(repositoryInjector);

        //Provider BrowserActivity
        browserActivityInjector = DaggerBrowserActivityComponent.create(
                dagger.internal.MembersInjectors.noOp(),
                managerProvider,
                clientProvider, serviceProvider, presenterProvider);


        //Provider BookmarksFragment
        bookmarksInjector = BookmarksModule_ProvidePresenterFactory.create(dagger.internal.MembersInjectors.noOp(), managerProvider, clientProvider, presenterProvider);

        //Provider Setting
        bookmarkSettingsInjector = BookmarkSettingsModule_ProvideDagger2AndroidInjectorFactory.create(dagger.internal.MembersInjectors.noOp(), managerProvider);

        // Like the bookmark settings injector, this one receives only the shared managerProvider.
        preferencesInjector = SettingsModule_ProvideDagger2AndroidInjectorFactory.create(dagger.internal.MembersInjectors.noOp(), managerProvider);


    }

    @Override
    public final void inject(BookmarksFragment bookmarksFragment) {
        bookmarksInjector.injectMembers(bookmarksFragment);
    }

    @Override
    public final void inject(HistoryInjector historyInjector) {
        // HistoryInjector targets go through the same injector that serviceProvider was built
        // from.
        serviceMembersInjector.injectMembers(historyInjector);
    }

    @Override
    public final void inject(BookmarkSettingsFragment bookmarkSettingsFragment) {
        bookmarkSettingsInjector.injectMembers(bookmarkSettingsFragment);
    }

    @Override
    public final void inject(RepositoryInjector activityComponent) {
        repositoryInjector.injectMembers(activityComponent);
    }

    @Override
    public final void inject(PreferencesInjector preferencesInjector) {
        // The parameter shadows the field, so this. selects the stored injector.
        this.preferencesInjector.injectMembers(preferencesInjector);
    }
}
