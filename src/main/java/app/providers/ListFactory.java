package app.providers;

import app.paywall.VipPaywall;
import restriction.Restriction;
import restriction.RestrictionData;

/**
 * The restriction is exposed only under the generic type Restriction<RestrictionData>.
 */
public final class ListFactory implements Providers.Factory2<Restriction<RestrictionData>> {
    private final Providers.Provider<VipPaywall> vipPaywallProvider;

    private ListFactory(
            Providers.Provider<VipPaywall> vipPaywallProvider) {
        this.vipPaywallProvider = vipPaywallProvider;
    }

    public static ListFactory create(
            Providers.Provider<VipPaywall> vipPaywallProvider) {
        return new ListFactory(vipPaywallProvider);
    }

    public static Restriction<RestrictionData> provide(VipPaywall vipPaywall) {
        return Providers.Wrappers.wrap(VipPaywallProviders.INSTANCE.createVipPaywallRestriction(vipPaywall));
    }

    @Override
    public Restriction<RestrictionData> get() {
        // The paywall is fetched from its provider on each call, and this factory caches nothing.
        return provide(vipPaywallProvider.get());
    }
}
