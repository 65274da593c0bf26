/*
 * Provides a Restriction over RestrictionData for injection, built from a VipPaywallRouter by
 * VipPaywallProviders' createVipPaywallDefault. get resolves the router provider on every call and
 * keeps nothing between calls.
 */
package app.providers;

import app.paywall.VipPaywallRouter;
import restriction.Restriction;
import restriction.RestrictionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RestrictionLoaderFactory implements Factory<Restriction<RestrictionData>> {
    private final Provider<VipPaywallRouter> sourceProvider;

    private RestrictionLoaderFactory(Provider<VipPaywallRouter> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RestrictionLoaderFactory create(Provider<VipPaywallRouter> sourceProvider) {
        return new RestrictionLoaderFactory(sourceProvider);
    }

    /**
     * The type argument is fixed to RestrictionData, so the module's result must be a
     * Restriction<RestrictionData>. A null result throws through checkNotNullFromProvides.
     */
    public static Restriction<RestrictionData> provideLoader(VipPaywallRouter paywallController) {
        return Preconditions.checkNotNullFromProvides(VipPaywallProviders.INSTANCE.createVipPaywallDefault(paywallController));
    }

    @Override
    public Restriction<RestrictionData> get() {
        return provideLoader(this.sourceProvider.get());
    }
}
