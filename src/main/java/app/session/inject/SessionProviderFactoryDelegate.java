package app.session.inject;

import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.VZA7N37yHAlosolj2ie;

/**
 * Adapts SessionProviderFactory to RealBalanceMenuItemViewModel.Factory so callers pass only the
 * String.
 */
public final class SessionProviderFactoryDelegate implements RealBalanceMenuItemViewModel.Factory {
    private final SessionProviderFactory factory;

    /**
     * Package-private, so only code in app.session.inject can construct one.
     */
    SessionProviderFactoryDelegate(SessionProviderFactory factory) {
        this.factory = factory;
    }

    @Override
    public RealBalanceMenuItemViewModel create(String str) {
        return factory.providerFor(str);
    }

    /**
     * Creates a single delegate around the given factory, so every user of the result shares that
     * factory.
     */
    public static EXYIxBJ7Qk2YhMoqh<RealBalanceMenuItemViewModel.Factory> createProvider(SessionProviderFactory factory) {
        return VZA7N37yHAlosolj2ie.elh3m8mA6niUvVajNW9LW(new SessionProviderFactoryDelegate(factory));
    }
}
