/*
 * Builds the BadgeCountSettingsItem from three inputs, the unexplored coupons view model, the
 * deposit banner view model and payment availability, by passing them to AppFactoryModule's
 * bonuses badge manager method. get() resolves the three providers and forwards them to the static
 * provide, where the module's result is checked for null.
 */
package app.providers;

import app.bonus3.BadgeCountSettingsItem;
import app.coupons.UnexploredCouponsViewModel;
import app.deposit.banner.DepositBannerViewModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailability;

public final class EventTrackerProvider implements Factory<BadgeCountSettingsItem> {
    /**
     * Supplies the coupons view model; the three fields are read in declaration order, which
     * matches provide's parameter order.
     */
    private final Provider<UnexploredCouponsViewModel> eventProvider;
    private final Provider<DepositBannerViewModel2> trackerProvider;
    private final Provider<PaymentAvailability> settingsProvider;

    private EventTrackerProvider(Provider<UnexploredCouponsViewModel> provider, Provider<DepositBannerViewModel2> provider2, Provider<PaymentAvailability> provider3) {
        this.eventProvider = provider;
        this.trackerProvider = provider2;
        this.settingsProvider = provider3;
    }

    public static EventTrackerProvider create(Provider<UnexploredCouponsViewModel> provider, Provider<DepositBannerViewModel2> provider2, Provider<PaymentAvailability> provider3) {
        return new EventTrackerProvider(provider, provider2, provider3);
    }

    /**
     * Throws NullPointerException when the module method returns null, so callers never receive a
     * null badge item.
     */
    public static BadgeCountSettingsItem provide(UnexploredCouponsViewModel couponsViewModel, DepositBannerViewModel2 depositBannerViewModel, PaymentAvailability paymentAvailability) {
        return Preconditions.checkNotNullFromProvides(AppFactoryModule.INSTANCE.provideBonusesBadgeManager(couponsViewModel, depositBannerViewModel, paymentAvailability));
    }

    @Override
    public BadgeCountSettingsItem get() {
        return provide(this.eventProvider.get(), this.trackerProvider.get(), this.settingsProvider.get());
    }
}
