package app.providers;

import app.paywall.PaywallController;
import restriction.Restriction;
import restriction.RestrictionData;

/**
 * Supplies the default VIP paywall restriction, built from a paywall controller.
 */
public final class RestrictionLoaderFactory implements Providers.Factory2<Restriction<RestrictionData>> {
    private final Providers.Provider<PaywallController> sourceProvider;

    private RestrictionLoaderFactory(Providers.Provider<PaywallController> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RestrictionLoaderFactory create(Providers.Provider<PaywallController> sourceProvider) {
        return new RestrictionLoaderFactory(sourceProvider);
    }

    public static Restriction<RestrictionData> provideLoader(PaywallController paywallController) {
        return Providers.Wrappers.of(VipPaywallProviders.INSTANCE.createVipPaywallDefault(paywallController));
    }

    @Override
    public Restriction<RestrictionData> get() {
        // The controller provider is asked again on every call, and the module method runs again
        // each time.
        return provideLoader(this.sourceProvider.get());
    }
}
