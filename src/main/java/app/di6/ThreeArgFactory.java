package app.di6;

import app.auth.popup.AuthCallbacks;
import app.payments2.CashierHelpers;
import app.reviewmode.ReviewerMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeArgFactory implements Factory<CashierHelpers.PaymentAvailability> {
    private final Provider<ReviewerMode.ReviewerModeChecker> firstProvider;
    private final Provider<AuthCallbacks.AssetSelector> secondProvider;
    private final Provider<CashierHelpers.PaymentAvailabilityConfig> thirdProvider;

    /**
     * Only stores the providers; resolution waits until get().
     */
    private ThreeArgFactory(Provider<ReviewerMode.ReviewerModeChecker> provider, Provider<AuthCallbacks.AssetSelector> provider2, Provider<CashierHelpers.PaymentAvailabilityConfig> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ThreeArgFactory create(Provider<ReviewerMode.ReviewerModeChecker> provider, Provider<AuthCallbacks.AssetSelector> provider2, Provider<CashierHelpers.PaymentAvailabilityConfig> provider3) {
        return new ThreeArgFactory(provider, provider2, provider3);
    }

    /**
     * Passes the checker, selector and config to provideReviewerModeController in that order.
     * Static so callers with ready instances can skip the providers.
     */
    public static CashierHelpers.PaymentAvailability combine(ReviewerMode.ReviewerModeChecker reviewerModeChecker, AuthCallbacks.AssetSelector assetSelector, CashierHelpers.PaymentAvailabilityConfig paymentAvailabilityConfig) {
        return Preconditions.checkNotNullFromProvides(AssetTabItem.instance.provideReviewerModeController(reviewerModeChecker, assetSelector, paymentAvailabilityConfig));
    }

    @Override
    public CashierHelpers.PaymentAvailability get() {
        // Each call resolves all three providers again, left to right, and then calls combine.
        return combine(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
