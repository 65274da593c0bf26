package app.providers;

import app.paywall.VipPaywallGate;
import app.paywall.VipPaywallRestrictionConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.flags.FeatureFlags;

public final class LayoutFactory implements Factory<VipPaywallGate> {
    private final Provider<WellaRo.FeatureFlag> config;

    private final Provider<FeatureFlags> profile;

    private final Provider<VipPaywallRestrictionConfig> layout;

    /**
     * The first argument is the FeatureFlags, stored as profile, and the second is the
     * FeatureFlag, stored as config. This is the reverse of the field declaration order, so create
     * callers must keep it.
     */
    private LayoutFactory(Provider<FeatureFlags> provider, Provider<WellaRo.FeatureFlag> provider2, Provider<VipPaywallRestrictionConfig> provider3) {
        this.profile = provider;
        this.config = provider2;
        this.layout = provider3;
    }

    public static LayoutFactory create(Provider<FeatureFlags> provider, Provider<WellaRo.FeatureFlag> provider2, Provider<VipPaywallRestrictionConfig> provider3) {
        return new LayoutFactory(provider, provider2, provider3);
    }

    public static VipPaywallGate provideLayout(FeatureFlags featureToggle, WellaRo.FeatureFlag featureFlag, VipPaywallRestrictionConfig vipPaywallRestrictionConfig) {
        // The gate comes from a module method named provideVipPaywallRestrictionConfig, fed the
        // toggle, the flag and the restriction config in that order.
        return Preconditions.checkNotNull(PaywallModule.INSTANCE.provideVipPaywallRestrictionConfig(featureToggle, featureFlag, vipPaywallRestrictionConfig));
    }

    @Override
    public VipPaywallGate get() {
        return provideLayout(this.profile.get(), this.config.get(), this.layout.get());
    }
}
