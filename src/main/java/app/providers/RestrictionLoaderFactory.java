package app.providers;

import app.paywall.PaywallController;
import restriction.Restriction;
import restriction.RestrictionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the default VIP paywall restriction, built from a paywall controller.
 */
public final class RestrictionLoaderFactory implements Factory<Restriction<RestrictionData>> {
    private final Provider<PaywallController> sourceProvider;

    private RestrictionLoaderFactory(Provider<PaywallController> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RestrictionLoaderFactory create(Provider<PaywallController> sourceProvider) {
        return new RestrictionLoaderFactory(sourceProvider);
    }

    public static Restriction<RestrictionData> provideLoader(PaywallController paywallController) {
        return Preconditions.checkNotNullFromProvides(VipPaywallProviders.INSTANCE.createVipPaywallDefault(paywallController));
    }

    @Override
    public Restriction<RestrictionData> get() {
        // The controller provider is asked again on every call, and the module method runs again
        // each time.
        return provideLoader(this.sourceProvider.get());
    }
}
