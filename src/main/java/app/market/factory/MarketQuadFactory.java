/*
 * Assembles a MarketAvailabilityChecker by passing four dependencies to
 * MarketPresentationFactory.INSTANCE.createMarketAvailability: a StatusViewModel, a
 * MarketAvailabilityConfig, a PaymentAvailability and a ReviewerModeChecker. The four providers
 * are fixed at construction. get() reads them in that same order and then funnels through the
 * static proxyProvideQuad, where a null result is rejected. The factory holds no result between
 * calls.
 */
package app.market.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketQuadFactory implements Factory<com.mimenex.trading.modules.market.MarketAvailabilityChecker> {

    /**
     * Field order mirrors the constructor and the parameter order of createMarketAvailability. All
     * four types differ, so swapping two arguments fails to compile, but get() must still list
     * them in this order.
     */
    private final Provider<app.status.StatusViewModel> firstProvider;
    private final Provider<com.mimenex.trading.modules.market.MarketAvailabilityConfig> secondProvider;
    private final Provider<app.payments2.PaymentAvailability> thirdProvider;
    private final Provider<app.reviewmode.ReviewerModeChecker> fourthProvider;

    private MarketQuadFactory(Provider<app.status.StatusViewModel> firstProvider, Provider<com.mimenex.trading.modules.market.MarketAvailabilityConfig> secondProvider, Provider<app.payments2.PaymentAvailability> thirdProvider, Provider<app.reviewmode.ReviewerModeChecker> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static MarketQuadFactory create(Provider<app.status.StatusViewModel> provider, Provider<com.mimenex.trading.modules.market.MarketAvailabilityConfig> provider2, Provider<app.payments2.PaymentAvailability> provider3, Provider<app.reviewmode.ReviewerModeChecker> provider4) {
        return new MarketQuadFactory(provider, provider2, provider3, provider4);
    }

    public static com.mimenex.trading.modules.market.MarketAvailabilityChecker proxyProvideQuad(app.status.StatusViewModel statusViewModel, com.mimenex.trading.modules.market.MarketAvailabilityConfig marketAvailabilityConfig, app.payments2.PaymentAvailability paymentAvailability, app.reviewmode.ReviewerModeChecker reviewerModeChecker) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so a missing checker fails here rather than later in a caller.
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketAvailability(statusViewModel, marketAvailabilityConfig, paymentAvailability, reviewerModeChecker));
    }

    @Override
    public com.mimenex.trading.modules.market.MarketAvailabilityChecker get() {
        return proxyProvideQuad(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
