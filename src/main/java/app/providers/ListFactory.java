package app.providers;

import app.paywall.VipPaywall;
import restriction.Restriction;
import restriction.RestrictionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The restriction is exposed only under the generic type Restriction<RestrictionData>.
 */
public final class ListFactory implements Factory<Restriction<RestrictionData>> {
    private final Provider<VipPaywall> vipPaywallProvider;

    private ListFactory(
            Provider<VipPaywall> vipPaywallProvider) {
        this.vipPaywallProvider = vipPaywallProvider;
    }

    public static ListFactory create(
            Provider<VipPaywall> vipPaywallProvider) {
        return new ListFactory(vipPaywallProvider);
    }

    public static Restriction<RestrictionData> provide(VipPaywall vipPaywall) {
        return Preconditions.checkNotNullFromProvides(VipPaywallProviders.INSTANCE.createVipPaywallRestriction(vipPaywall));
    }

    @Override
    public Restriction<RestrictionData> get() {
        // The paywall is fetched from its provider on each call, and this factory caches nothing.
        return provide(vipPaywallProvider.get());
    }
}
