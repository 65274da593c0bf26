/*
 * Supplies a SystemTimeProvider by calling createClockProvider on the AppProviders object given to
 * create, and rejects a null result.
 */
package app.providers;

import app.core2.SystemTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrappingProviderFactory implements Factory<SystemTimeProvider> {
    /**
     * The field holds the module object itself rather than a Provider, because createClockProvider
     * is an instance method; get() calls it again on each request.
     */
    private final AppProviders provider;

    private WrappingProviderFactory(AppProviders provider) {
        this.provider = provider;
    }

    @Override
    public SystemTimeProvider get() {
        return provideValue(provider);
    }

    public static WrappingProviderFactory create(AppProviders provider) {
        return new WrappingProviderFactory(provider);
    }

    public static SystemTimeProvider provideValue(AppProviders provider) {
        return Preconditions.checkNotNullFromProvides(provider.createClockProvider());
    }
}
