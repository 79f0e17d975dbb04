/*
 * Dagger factory that builds a new HistoryInjector from the provided Context on each get(), then
 * runs the members injector on it, so its injected fields such as storage are set before it is
 * returned. The constructor is private, so create is the only way to get a factory. The asserts
 * only run when the JVM has assertions enabled.
 */
package coccoc.trinhduyet.sieutoc.inject;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<HistoryInjector> {
    private final MembersInjector<HistoryInjector> membersInjector;
    private final Provider<Context> contextProvider;

    private ServiceFactory(MembersInjector<HistoryInjector> membersInjector, Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public final HistoryInjector get() {
        HistoryInjector result = new HistoryInjector(this.contextProvider.get());
        // Members are injected after construction, so the HistoryInjector constructor cannot use
        // storage.
        this.membersInjector.injectMembers(result);
        return result;
    }

    public static Factory<HistoryInjector> create(MembersInjector<HistoryInjector> serviceMembersInjector, Provider<Context> contextProvider) {
        return new ServiceFactory(serviceMembersInjector, contextProvider);
    }
}
