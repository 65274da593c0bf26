/*
 * Supplies PaymentAvailability for injection. get() pulls a reviewer-mode checker, a TabManager
 * and a payment config from three providers, and combine forwards them to
 * AssetTabItem.provideReviewerModeController.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailability;
import app.payments2.PaymentAvailabilityConfig;
import app.reviewmode.ReviewerModeChecker;
import app.auth.popup.TabManager;

public final class ThreeArgFactory implements Factory<PaymentAvailability> {
    private final Provider<ReviewerModeChecker> firstProvider;
    private final Provider<TabManager> secondProvider;
    private final Provider<PaymentAvailabilityConfig> thirdProvider;

    /**
     * The three fields keep the positional order of create's arguments, which is the order get()
     * reads them back for combine.
     */
    private ThreeArgFactory(Provider<ReviewerModeChecker> provider, Provider<TabManager> provider2, Provider<PaymentAvailabilityConfig> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ThreeArgFactory create(Provider<ReviewerModeChecker> provider, Provider<TabManager> provider2, Provider<PaymentAvailabilityConfig> provider3) {
        return new ThreeArgFactory(provider, provider2, provider3);
    }

    /**
     * Callable directly when the three dependencies are already at hand. checkNotNullFromProvides
     * turns a null module result into a NullPointerException instead of returning it.
     */
    public static PaymentAvailability combine(ReviewerModeChecker reviewerModeChecker, TabManager assetSelector, PaymentAvailabilityConfig paymentAvailabilityConfig) {
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideReviewerModeController(reviewerModeChecker, assetSelector, paymentAvailabilityConfig));
    }

    @Override
    public PaymentAvailability get() {
        return combine(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
