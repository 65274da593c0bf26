/*
 * Supplies a ComponentFactory to Dagger by calling createFeatureToggleObserver on a held
 * AppProviders module, using FeatureFlags from a provider. A null result is rejected through
 * Preconditions.checkNotNullFromProvides.
 */
package app.providers;

import app.flags.FeatureFlags;
import app.ui.components2.ComponentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToggleObserverFactory implements Factory<ComponentFactory> {
    /**
     * The module is a plain instance reused on every get; only the FeatureFlags are resolved per
     * call.
     */
    private final AppProviders module;

    private final Provider<FeatureFlags> provider;

    private ToggleObserverFactory(final AppProviders module,
                                  final Provider<FeatureFlags> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ToggleObserverFactory create(final AppProviders module,
                                               final Provider<FeatureFlags> provider) {
        return new ToggleObserverFactory(module, provider);
    }

    /**
     * The module is passed in explicitly because createFeatureToggleObserver is called on an
     * instance.
     */
    public static ComponentFactory provide(final AppProviders module,
                                           final FeatureFlags featureFlags) {
        return Preconditions.checkNotNullFromProvides(module.createFeatureToggleObserver(featureFlags));
    }

    @Override
    public ComponentFactory get() {
        return provide(module, provider.get());
    }
}
