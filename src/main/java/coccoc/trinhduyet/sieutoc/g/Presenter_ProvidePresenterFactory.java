package coccoc.trinhduyet.sieutoc.g;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new RepositoryInjector on every get and fills its members before returning it.
 */
public final class Presenter_ProvidePresenterFactory implements Factory<RepositoryInjector> {
    private final MembersInjector<RepositoryInjector> membersInjector;

    private Presenter_ProvidePresenterFactory(MembersInjector<RepositoryInjector> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public final RepositoryInjector get() {
        RepositoryInjector result = new RepositoryInjector();
        this.membersInjector.injectMembers(result);
        return result;
    }

    public static Factory<RepositoryInjector> create(MembersInjector<RepositoryInjector> membersInjector) {
        return new Presenter_ProvidePresenterFactory(membersInjector);
    }
}
