/*
 * Assembles a SocialTradingConfig from FeatureFlags and a MisaRexProvider, each resolved from its
 * own injected provider, by calling SocialTradingFactories.createFeatureToggleObserver. get()
 * resolves both providers on every call and then hands off to the static provideInstance, so
 * direct callers and Dagger share one construction path.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.flags.FeatureFlags;

public final class ProvideCombinedFactory implements Factory<socialtrading.SocialTradingConfig> {
    private final Provider<FeatureFlags> firstProvider;
    private final Provider<app.ui.components2.MisaRexProvider> secondProvider;

    private ProvideCombinedFactory(Provider<FeatureFlags> firstProvider, Provider<app.ui.components2.MisaRexProvider> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCombinedFactory create(Provider<FeatureFlags> firstProvider, Provider<app.ui.components2.MisaRexProvider> secondProvider) {
        return new ProvideCombinedFactory(firstProvider, secondProvider);
    }

    public static socialtrading.SocialTradingConfig provideInstance(FeatureFlags featureToggle, app.ui.components2.MisaRexProvider misaRexProvider) {
        // A null config from the factory method raises a NullPointerException here.
        return Preconditions.checkNotNull(SocialTradingFactories.INSTANCE.createFeatureToggleObserver(featureToggle, misaRexProvider));
    }

    @Override
    public socialtrading.SocialTradingConfig get() {
        // The first provider is resolved before the second, matching the parameter order of
        // provideInstance.
        return provideInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
