package app.providers3;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new ProfileRepository on every get(); nothing here caches it.
 */
public final class ContextFactory implements Factory<ProfileRepository> {
    private final Provider<AnalyticsTracker> sessionProvider;

    private final Provider<AccountRepository> accountProvider;

    private final Provider<ConnectionManager> ledgerProvider;

    private final Provider<com.mimenex.trading.common.analitycs.AnalyticsReporter> tickerProvider;

    private final Provider<IncreaseProfitAnalytics> marketProvider;

    /**
     * Private, so instances come only through create(); the providers are stored without null
     * checks.
     */
    private ContextFactory(Provider<AnalyticsTracker> sessionProvider, Provider<AccountRepository> accountProvider, Provider<ConnectionManager> ledgerProvider, Provider<com.mimenex.trading.common.analitycs.AnalyticsReporter> tickerProvider, Provider<IncreaseProfitAnalytics> marketProvider) {
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.ledgerProvider = ledgerProvider;
        this.tickerProvider = tickerProvider;
        this.marketProvider = marketProvider;
    }

    public static ContextFactory create(Provider<AnalyticsTracker> sessionProvider, Provider<AccountRepository> accountProvider, Provider<ConnectionManager> ledgerProvider, Provider<com.mimenex.trading.common.analitycs.AnalyticsReporter> tickerProvider, Provider<IncreaseProfitAnalytics> marketProvider) {
        return new ContextFactory(sessionProvider, accountProvider, ledgerProvider, tickerProvider, marketProvider);
    }

    /**
     * Arguments pass by position, so their order must track the ProfileRepository constructor; the
     * parameter names do not describe the types.
     */
    public static ProfileRepository createInstance(AnalyticsTracker sessionProvider, AccountRepository accountProvider, ConnectionManager ledgerProvider, com.mimenex.trading.common.analitycs.AnalyticsReporter tickerProvider, IncreaseProfitAnalytics marketProvider) {
        return new ProfileRepository(sessionProvider, accountProvider, ledgerProvider, tickerProvider, marketProvider);
    }

    @Override
    public ProfileRepository get() {
        // Arguments evaluate left to right, so the providers are queried in declaration order on
        // each call; an exception from any of them stops construction.
        return createInstance(sessionProvider.get(), accountProvider.get(), ledgerProvider.get(), tickerProvider.get(), marketProvider.get());
    }
}
