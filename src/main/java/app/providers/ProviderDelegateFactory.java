/*
 * Wraps one AppProviders instance so FeatureFlags can be requested. Each get() asks that
 * instance's createFeatureToggle for the flags.
 */
package app.providers;

import app.flags.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FeatureFlags by calling createFeatureToggle on the AppProviders given to create().
 */
public final class ProviderDelegateFactory implements Factory<FeatureFlags> {
    /**
     * Held directly for the factory's lifetime rather than through a provider.
     */
    private final AppProviders delegate;

    private ProviderDelegateFactory(AppProviders delegate) {
        this.delegate = delegate;
    }

    public static ProviderDelegateFactory create(AppProviders delegate) {
        return new ProviderDelegateFactory(delegate);
    }

    public static FeatureFlags provideFromDelegate(AppProviders p1) {
        // p1 is dereferenced unchecked, so a null p1 throws NullPointerException. A null result
        // does too, through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(p1.createFeatureToggle());
    }

    @Override
    public FeatureFlags get() {
        return provideFromDelegate(delegate);
    }
}
