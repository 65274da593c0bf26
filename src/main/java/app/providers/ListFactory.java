/*
 * Produces a Restriction over RestrictionData for Dagger from a VipPaywallRouter, handing
 * construction to VipPaywallProviders.INSTANCE.createVipPaywallRestriction.
 */
package app.providers;

import app.paywall.VipPaywallRouter;
import restriction.Restriction;
import restriction.RestrictionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The bound key is the parameterised Restriction<RestrictionData>, so an injection point must
 * request exactly that generic type to receive this value.
 */
public final class ListFactory implements Factory<Restriction<RestrictionData>> {
    private final Provider<VipPaywallRouter> vipPaywallProvider;

    private ListFactory(
            Provider<VipPaywallRouter> vipPaywallProvider) {
        this.vipPaywallProvider = vipPaywallProvider;
    }

    public static ListFactory create(
            Provider<VipPaywallRouter> vipPaywallProvider) {
        return new ListFactory(vipPaywallProvider);
    }

    public static Restriction<RestrictionData> provide(VipPaywallRouter vipPaywall) {
        // A null restriction from the helper is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(VipPaywallProviders.INSTANCE.createVipPaywallRestriction(vipPaywall));
    }

    @Override
    public Restriction<RestrictionData> get() {
        return provide(vipPaywallProvider.get());
    }
}
