package app.providers;

import app.flags.FeatureFlags;

/**
 * Supplies a FeatureFlags by calling createFeatureToggle on the AppProviders given to create().
 */
public final class ProviderDelegateFactory implements dO3sh1eCQPa.z9Dv4niie8ki<FeatureToggles.FeatureToggle> {
    private final AppProviders delegate;

    private ProviderDelegateFactory(AppProviders delegate) {
        this.delegate = delegate;
    }

    public static ProviderDelegateFactory create(AppProviders delegate) {
        return new ProviderDelegateFactory(delegate);
    }

    public static FeatureToggles.FeatureToggle provideFromDelegate(AppProviders p1) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(p1.createFeatureToggle());
    }

    @Override
    public FeatureToggles.FeatureToggle get() {
        // The delegate itself is held rather than a provider, so every call goes to the same
        // AppProviders object.
        return provideFromDelegate(delegate);
    }
}
