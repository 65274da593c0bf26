/*
 * Builds a ChartTypeCoordinator for Dagger from six providers. On each get call it pulls one value
 * from every provider and hands all six to
 * TradingChartsModule.INSTANCE.provideTimeFrameBadgesController. The constructor is private, so
 * the static create method is the only way to get an instance. The static provide method lets
 * callers that already hold the six values build the coordinator without any providers. A null
 * returned by the module method is rejected before it reaches the caller.
 */
package app.providers;

import app.chart.timeframe.ChartTypeCoordinator;
import kotlinx.coroutines.CoroutineScope;
import app.trading.screens.ChartPreferences;
import chart.type.ui.ChartTypeManager;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import com.mimenex.trading.common.analitycs.TradingAnalytics;
import DorlaTor.ExpirationOptionSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory13 implements Factory<ChartTypeCoordinator> {
    /**
     * The providers themselves are stored, not their values, so every get call asks them again;
     * whether that yields a fresh or a shared object depends on how each provider is bound.
     */
    private final Provider<CoroutineScope> appScopeProvider;
    private final Provider<ChartTypeManager> chartTypeManagerProvider;
    private final Provider<ChartPreferences> chartPreferencesProvider;
    private final Provider<TradingAnalytics> tradingAnalyticsProvider;
    private final Provider<ChartAnalyticsReporter> chartAnalyticsReporterProvider;
    private final Provider<ExpirationOptionSource> currentOptionTypeProvider;

    private AnalyticsFactory13(
            Provider<CoroutineScope> appScopeProvider,
            Provider<ChartTypeManager> chartTypeManagerProvider,
            Provider<ChartPreferences> chartPreferencesProvider,
            Provider<TradingAnalytics> tradingAnalyticsProvider,
            Provider<ChartAnalyticsReporter> chartAnalyticsReporterProvider,
            Provider<ExpirationOptionSource> currentOptionTypeProvider) {
        this.appScopeProvider = appScopeProvider;
        this.chartTypeManagerProvider = chartTypeManagerProvider;
        this.chartPreferencesProvider = chartPreferencesProvider;
        this.tradingAnalyticsProvider = tradingAnalyticsProvider;
        this.chartAnalyticsReporterProvider = chartAnalyticsReporterProvider;
        this.currentOptionTypeProvider = currentOptionTypeProvider;
    }

    /**
     * Only wraps the six providers without calling them, so no dependency is created until get
     * runs.
     */
    public static AnalyticsFactory13 create(
            Provider<CoroutineScope> appScopeProvider,
            Provider<ChartTypeManager> chartTypeManagerProvider,
            Provider<ChartPreferences> chartPreferencesProvider,
            Provider<TradingAnalytics> tradingAnalyticsProvider,
            Provider<ChartAnalyticsReporter> chartAnalyticsReporterProvider,
            Provider<ExpirationOptionSource> currentOptionTypeProvider) {
        return new AnalyticsFactory13(
                appScopeProvider,
                chartTypeManagerProvider,
                chartPreferencesProvider,
                tradingAnalyticsProvider,
                chartAnalyticsReporterProvider,
                currentOptionTypeProvider);
    }

    public static ChartTypeCoordinator provide(
            CoroutineScope appScope,
            ChartTypeManager chartTypeManager,
            ChartPreferences chartPreferences,
            TradingAnalytics tradingAnalytics,
            ChartAnalyticsReporter chartAnalyticsReporter,
            ExpirationOptionSource currentOptionType) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null coordinator.
        return Preconditions.checkNotNullFromProvides(TradingChartsModule.INSTANCE.provideTimeFrameBadgesController(appScope, chartTypeManager, chartPreferences, tradingAnalytics, chartAnalyticsReporter, currentOptionType));
    }

    @Override
    public ChartTypeCoordinator get() {
        // Each call resolves all six providers in the listed order and then builds the coordinator
        // through provide.
        return provide(
                appScopeProvider.get(),
                chartTypeManagerProvider.get(),
                chartPreferencesProvider.get(),
                tradingAnalyticsProvider.get(),
                chartAnalyticsReporterProvider.get(),
                currentOptionTypeProvider.get());
    }
}
