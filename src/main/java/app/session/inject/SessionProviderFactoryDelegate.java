/*
 * Adapts SessionProviderFactory to the RealBalanceMenuItemViewModel.Factory interface by
 * forwarding create calls, and exposes it as a Dagger Provider.
 */
package app.session.inject;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SessionProviderFactoryDelegate implements RealBalanceMenuItemViewModel.Factory {
    private final SessionProviderFactory factory;

    SessionProviderFactoryDelegate(SessionProviderFactory factory) {
        this.factory = factory;
    }

    @Override
    public RealBalanceMenuItemViewModel create(String str) {
        return factory.providerFor(str);
    }

    /**
     * Wraps one delegate in an InstanceFactory, so every get on the returned Provider yields that
     * same delegate.
     */
    public static Provider<RealBalanceMenuItemViewModel.Factory> createProvider(SessionProviderFactory factory) {
        return InstanceFactory.create(new SessionProviderFactoryDelegate(factory));
    }
}
