/*
 * Builds RateAppViewModel instances for Dagger from four stored providers. create only records the
 * providers, and each get() call pulls one value from every provider and passes them, in a fixed
 * order, to newInstance, which calls the view-model constructor.
 */
package app.di.wallet;

import com.mimenex.trading.common.analitycs.RateAppAnalytics;

import app.review.ReviewTrigger;

import rateapp.widget.RateAppWidgetStateMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;


public final class WalletFactory implements Factory<RateAppViewModel> {
    private final Provider<RateAppWidgetStateMapper> sessionProvider;
    private final Provider<RateAppPolicy> userProvider;
    private final Provider<ReviewTrigger> balanceProvider;
    private final Provider<RateAppAnalytics> analyticsProvider;

    /**
     * The constructor is private, so instances come only through create.
     */
    private WalletFactory(Provider<RateAppWidgetStateMapper> sessionProvider, Provider<RateAppPolicy> userProvider, Provider<ReviewTrigger> balanceProvider, Provider<RateAppAnalytics> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.balanceProvider = balanceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static WalletFactory create(Provider<RateAppWidgetStateMapper> sessionProvider, Provider<RateAppPolicy> userProvider, Provider<ReviewTrigger> balanceProvider, Provider<RateAppAnalytics> analyticsProvider) {
        return new WalletFactory(sessionProvider, userProvider, balanceProvider, analyticsProvider);
    }

    /**
     * Argument order must match the RateAppViewModel constructor: state mapper, policy, review
     * trigger, then analytics.
     */
    public static RateAppViewModel newInstance(RateAppWidgetStateMapper stateMapper, RateAppPolicy connectionManager, ReviewTrigger reviewTrigger, RateAppAnalytics analytics) {
        return new RateAppViewModel(stateMapper, connectionManager, reviewTrigger, analytics);
    }

    @Override
    public RateAppViewModel get() {
        // Providers are read on every call, so whether the dependencies are shared or new depends
        // on their own scoping, not on this factory.
        return newInstance(sessionProvider.get(), userProvider.get(), balanceProvider.get(), analyticsProvider.get());
    }
}
