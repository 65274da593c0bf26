package app.providers;

import time.Clock;

public final class WrappingProviderFactory implements Providers.Factory2<Clock> {
    /**
     * Holds the module itself, not a Provider. Each get() asks it again through
     * createClockProvider.
     */
    private final AppProviders provider;

    private WrappingProviderFactory(AppProviders provider) {
        this.provider = provider;
    }

    @Override
    public Clock get() {
        return provideValue(provider);
    }

    public static WrappingProviderFactory create(AppProviders provider) {
        return new WrappingProviderFactory(provider);
    }

    public static Clock provideValue(AppProviders provider) {
        return Providers.Wrappers.of(provider.createClockProvider());
    }
}
