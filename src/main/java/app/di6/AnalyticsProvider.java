/*
 * Supplies a UserAnalyticsSyncer to Dagger. Nine dependency providers are stored at construction,
 * and each get() call resolves all nine and passes them to
 * AssetTabItem.INSTANCE.provideUserEventsController. The static createUserAnalyticsSyncer does the
 * same step for callers that already hold the nine values. Both paths go through
 * Preconditions.checkNotNullFromProvides, so neither returns null.
 */
package app.di6;

import app.ui.components2.MisaRexProvider;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import com.mimenex.trading.common.analitycs.TradingAnalytics;
import com.mimenex.trading.common.analitycs.UserAnalyticsSyncer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.misarex.restriction.ElleLorUseCase;
import app.payments2.PaymentAvailabilityConfig;
import RenbeTo.AccountManager;
import NorraFen.RemoteConfig;

public final class AnalyticsProvider implements Factory<UserAnalyticsSyncer> {
    /**
     * Providers are held unresolved until get(), so building this factory resolves no dependency.
     */
    private final Provider<CoroutineScope> firstDependency;

    private final Provider<AnalyticsTracker> secondDependency;

    private final Provider<TradingAnalytics> thirdDependency;

    private final Provider<RemoteConfig> fourthDependency;

    private final Provider<AccountManager> fifthDependency;

    private final Provider<ChartAnalyticsReporter> sixthDependency;

    private final Provider<MisaRexProvider> seventhDependency;

    private final Provider<PaymentAvailabilityConfig> eighthDependency;

    private final Provider<ElleLorUseCase> ninthDependency;

    /**
     * Private, so instances come only through create. The parameter order fixes which field each
     * provider is stored in, and get() forwards them in that same order.
     */
    private AnalyticsProvider(Provider<CoroutineScope> provider, Provider<AnalyticsTracker> provider2, Provider<TradingAnalytics> provider3, Provider<RemoteConfig> provider4, Provider<AccountManager> provider5, Provider<ChartAnalyticsReporter> provider6, Provider<MisaRexProvider> provider7, Provider<PaymentAvailabilityConfig> provider8, Provider<ElleLorUseCase> provider9) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
        this.fifthDependency = provider5;
        this.sixthDependency = provider6;
        this.seventhDependency = provider7;
        this.eighthDependency = provider8;
        this.ninthDependency = provider9;
    }

    /**
     * Does no null check on the providers, so a null provider only fails when get() dereferences
     * it.
     */
    public static AnalyticsProvider create(Provider<CoroutineScope> provider, Provider<AnalyticsTracker> provider2, Provider<TradingAnalytics> provider3, Provider<RemoteConfig> provider4, Provider<AccountManager> provider5, Provider<ChartAnalyticsReporter> provider6, Provider<MisaRexProvider> provider7, Provider<PaymentAvailabilityConfig> provider8, Provider<ElleLorUseCase> provider9) {
        return new AnalyticsProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Needs no factory instance. Arguments are forwarded by position in the constructor's order,
     * so swapping two values of the same type would not be caught.
     */
    public static UserAnalyticsSyncer createUserAnalyticsSyncer(CoroutineScope coroutineScope, AnalyticsTracker analyticsTracker, TradingAnalytics tradingAnalytics, RemoteConfig remoteConfig, AccountManager accountManager, ChartAnalyticsReporter chartAnalyticsReporter, MisaRexProvider misaRexProvider, PaymentAvailabilityConfig paymentAvailabilityConfig, ElleLorUseCase availableTradingTools) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null fails here at injection time instead of later in a caller.
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideUserEventsController(coroutineScope, analyticsTracker, tradingAnalytics, remoteConfig, accountManager, chartAnalyticsReporter, misaRexProvider, paymentAvailabilityConfig, availableTradingTools));
    }

    @Override
    public UserAnalyticsSyncer get() {
        // Java evaluates arguments left to right, so the providers resolve first through ninth. An
        // exception from an earlier provider stops the later ones from being resolved.
        return createUserAnalyticsSyncer(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get(), this.fourthDependency.get(), this.fifthDependency.get(), this.sixthDependency.get(), this.seventhDependency.get(), this.eighthDependency.get(), this.ninthDependency.get());
    }
}
