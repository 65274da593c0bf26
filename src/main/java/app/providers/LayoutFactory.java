package app.providers;

import app.paywall.VipPaywallGate;
import app.paywall.VipPaywallRestrictionConfig;

public final class LayoutFactory implements ProviderUtils.Factory2<VipPaywallGate> {
    private final ProviderUtils.Provider<FeatureFlags.FeatureFlag> config;

    private final ProviderUtils.Provider<FeatureToggles.FeatureToggle> profile;

    private final ProviderUtils.Provider<VipPaywallRestrictionConfig> layout;

    /**
     * The first argument is the FeatureToggle, stored as profile, and the second is the
     * FeatureFlag, stored as config. This is the reverse of the field declaration order, so create
     * callers must keep it.
     */
    private LayoutFactory(ProviderUtils.Provider<FeatureToggles.FeatureToggle> provider, ProviderUtils.Provider<FeatureFlags.FeatureFlag> provider2, ProviderUtils.Provider<VipPaywallRestrictionConfig> provider3) {
        this.profile = provider;
        this.config = provider2;
        this.layout = provider3;
    }

    public static LayoutFactory create(ProviderUtils.Provider<FeatureToggles.FeatureToggle> provider, ProviderUtils.Provider<FeatureFlags.FeatureFlag> provider2, ProviderUtils.Provider<VipPaywallRestrictionConfig> provider3) {
        return new LayoutFactory(provider, provider2, provider3);
    }

    public static VipPaywallGate provideLayout(FeatureToggles.FeatureToggle featureToggle, FeatureFlags.FeatureFlag featureFlag, VipPaywallRestrictionConfig vipPaywallRestrictionConfig) {
        // The gate comes from a module method named provideVipPaywallRestrictionConfig, fed the
        // toggle, the flag and the restriction config in that order.
        return ProviderUtils.Preconditions.checkNotNull(PaywallModule.instance.provideVipPaywallRestrictionConfig(featureToggle, featureFlag, vipPaywallRestrictionConfig));
    }

    @Override
    public VipPaywallGate get() {
        return provideLayout(this.profile.get(), this.config.get(), this.layout.get());
    }
}
