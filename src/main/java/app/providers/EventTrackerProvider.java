package app.providers;

import app.bonus3.BonusesBadgeCounter;
import app.coupons.CouponsViewModel;
import app.deposit.banner.DepositBannerViewModel2;
import app.payments2.CashierHelpers;

/**
 * Builds the bonuses badge counter from the coupons and deposit banner view models and the payment
 * availability check.
 */
public final class EventTrackerProvider implements Providers.Factory2<BonusesBadgeCounter> {
    private final Providers.Provider<CouponsViewModel> eventProvider;
    private final Providers.Provider<DepositBannerViewModel2> trackerProvider;
    private final Providers.Provider<CashierHelpers.PaymentAvailability> settingsProvider;

    private EventTrackerProvider(Providers.Provider<CouponsViewModel> provider, Providers.Provider<DepositBannerViewModel2> provider2, Providers.Provider<CashierHelpers.PaymentAvailability> provider3) {
        this.eventProvider = provider;
        this.trackerProvider = provider2;
        this.settingsProvider = provider3;
    }

    public static EventTrackerProvider create(Providers.Provider<CouponsViewModel> provider, Providers.Provider<DepositBannerViewModel2> provider2, Providers.Provider<CashierHelpers.PaymentAvailability> provider3) {
        return new EventTrackerProvider(provider, provider2, provider3);
    }

    /**
     * Static so the counter can be built directly from instances that already exist.
     */
    public static BonusesBadgeCounter provide(CouponsViewModel couponsViewModel, DepositBannerViewModel2 depositBannerViewModel, CashierHelpers.PaymentAvailability paymentAvailability) {
        return Providers.Wrappers.wrap(AppFactoryModule.instance.createBonusesBadgeCounter(couponsViewModel, depositBannerViewModel, paymentAvailability));
    }

    @Override
    public BonusesBadgeCounter get() {
        // Providers are resolved left to right, so the coupons view model is obtained before the
        // deposit banner one.
        return provide(this.eventProvider.get(), this.trackerProvider.get(), this.settingsProvider.get());
    }
}
