/*
 * Builds a PopupManager from five dependencies, each obtained through its own Dagger provider.
 * create() stores the providers in a factory whose get() resolves all five and hands them to
 * createInstance(), which calls the PopupManager constructor. A new manager results from every
 * get(). The AllowablePopupController it needs is of the kind RequestFactory in this package
 * builds.
 */
package app.providers3;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<PopupManager> {
    /**
     * Field names do not describe the types they supply. The position in the constructor and in
     * createInstance() is what matches each provider to its PopupManager parameter.
     */
    private final Provider<AnalyticsTracker> sessionProvider;

    private final Provider<PopupQueue> accountProvider;

    private final Provider<AllowablePopupController> ledgerProvider;

    private final Provider<com.mimenex.trading.common.analitycs.DailyCashbackEvents> tickerProvider;

    private final Provider<IncreaseProfitAnalytics> marketProvider;

    private ContextFactory(Provider<AnalyticsTracker> sessionProvider, Provider<PopupQueue> accountProvider, Provider<AllowablePopupController> ledgerProvider, Provider<com.mimenex.trading.common.analitycs.DailyCashbackEvents> tickerProvider, Provider<IncreaseProfitAnalytics> marketProvider) {
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.ledgerProvider = ledgerProvider;
        this.tickerProvider = tickerProvider;
        this.marketProvider = marketProvider;
    }

    public static ContextFactory create(Provider<AnalyticsTracker> sessionProvider, Provider<PopupQueue> accountProvider, Provider<AllowablePopupController> ledgerProvider, Provider<com.mimenex.trading.common.analitycs.DailyCashbackEvents> tickerProvider, Provider<IncreaseProfitAnalytics> marketProvider) {
        return new ContextFactory(sessionProvider, accountProvider, ledgerProvider, tickerProvider, marketProvider);
    }

    public static PopupManager createInstance(AnalyticsTracker sessionProvider, PopupQueue accountProvider, AllowablePopupController ledgerProvider, com.mimenex.trading.common.analitycs.DailyCashbackEvents tickerProvider, IncreaseProfitAnalytics marketProvider) {
        return new PopupManager(sessionProvider, accountProvider, ledgerProvider, tickerProvider, marketProvider);
    }

    @Override
    public PopupManager get() {
        // Providers are resolved left to right, so an exception from any get() stops the call
        // before PopupManager is constructed.
        return createInstance(sessionProvider.get(), accountProvider.get(), ledgerProvider.get(), tickerProvider.get(), marketProvider.get());
    }
}
