package app.di6;

import app.auth.popup.AuthCallbacks;
import app.payments2.CashierHelpers;
import app.reviewmode.ReviewerMode;

public final class ThreeArgFactory implements dO3sh1eCQPa.z9Dv4niie8ki<CashierHelpers.PaymentAvailability> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ReviewerMode.ReviewerModeChecker> firstProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AuthCallbacks.AssetSelector> secondProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CashierHelpers.PaymentAvailabilityConfig> thirdProvider;

    /**
     * Only stores the providers; resolution waits until get().
     */
    private ThreeArgFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ReviewerMode.ReviewerModeChecker> provider, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AuthCallbacks.AssetSelector> provider2, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CashierHelpers.PaymentAvailabilityConfig> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ThreeArgFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ReviewerMode.ReviewerModeChecker> provider, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AuthCallbacks.AssetSelector> provider2, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CashierHelpers.PaymentAvailabilityConfig> provider3) {
        return new ThreeArgFactory(provider, provider2, provider3);
    }

    /**
     * Passes the checker, selector and config to provideReviewerModeController in that order.
     * Static so callers with ready instances can skip the providers.
     */
    public static CashierHelpers.PaymentAvailability combine(ReviewerMode.ReviewerModeChecker reviewerModeChecker, AuthCallbacks.AssetSelector assetSelector, CashierHelpers.PaymentAvailabilityConfig paymentAvailabilityConfig) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AssetTabItem.instance.provideReviewerModeController(reviewerModeChecker, assetSelector, paymentAvailabilityConfig));
    }

    @Override
    public CashierHelpers.PaymentAvailability get() {
        // Each call resolves all three providers again, left to right, and then calls combine.
        return combine(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
