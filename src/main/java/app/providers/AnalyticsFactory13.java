package app.providers;

import app.chart.timeframe.ChartTypeCoordinator;
import app.providers.AppScope;
import app.trading.screens.ChartPreferences;
import chart.type.ui.ChartTypeManager;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import com.mimenex.trading.common.analitycs.TradingAnalytics;
import optiontype.CurrentOptionTypeUseCase;

/**
 * The constructor, create and provide each take the same six dependencies in the same order. When
 * adding or removing one, keep all three lists and the get() call aligned.
 */
public final class AnalyticsFactory13 implements Providers.Factory2<ChartTypeCoordinator> {
    private final Providers.Provider<AppScope> appScopeProvider;
    private final Providers.Provider<ChartTypeManager> chartTypeManagerProvider;
    private final Providers.Provider<ChartPreferences> chartPreferencesProvider;
    private final Providers.Provider<TradingAnalytics> tradingAnalyticsProvider;
    private final Providers.Provider<ChartAnalyticsReporter> chartAnalyticsReporterProvider;
    private final Providers.Provider<CurrentOptionTypeUseCase> currentOptionTypeProvider;

    private AnalyticsFactory13(
            Providers.Provider<AppScope> appScopeProvider,
            Providers.Provider<ChartTypeManager> chartTypeManagerProvider,
            Providers.Provider<ChartPreferences> chartPreferencesProvider,
            Providers.Provider<TradingAnalytics> tradingAnalyticsProvider,
            Providers.Provider<ChartAnalyticsReporter> chartAnalyticsReporterProvider,
            Providers.Provider<CurrentOptionTypeUseCase> currentOptionTypeProvider) {
        this.appScopeProvider = appScopeProvider;
        this.chartTypeManagerProvider = chartTypeManagerProvider;
        this.chartPreferencesProvider = chartPreferencesProvider;
        this.tradingAnalyticsProvider = tradingAnalyticsProvider;
        this.chartAnalyticsReporterProvider = chartAnalyticsReporterProvider;
        this.currentOptionTypeProvider = currentOptionTypeProvider;
    }

    public static AnalyticsFactory13 create(
            Providers.Provider<AppScope> appScopeProvider,
            Providers.Provider<ChartTypeManager> chartTypeManagerProvider,
            Providers.Provider<ChartPreferences> chartPreferencesProvider,
            Providers.Provider<TradingAnalytics> tradingAnalyticsProvider,
            Providers.Provider<ChartAnalyticsReporter> chartAnalyticsReporterProvider,
            Providers.Provider<CurrentOptionTypeUseCase> currentOptionTypeProvider) {
        return new AnalyticsFactory13(
                appScopeProvider,
                chartTypeManagerProvider,
                chartPreferencesProvider,
                tradingAnalyticsProvider,
                chartAnalyticsReporterProvider,
                currentOptionTypeProvider);
    }

    /**
     * This is static, so a caller that already holds all six values can build the coordinator
     * without a factory instance. The values go straight through to TradingChartsModule.INSTANCE,
     * and the result is wrapped before it is returned.
     */
    public static ChartTypeCoordinator provide(
            AppScope appScope,
            ChartTypeManager chartTypeManager,
            ChartPreferences chartPreferences,
            TradingAnalytics tradingAnalytics,
            ChartAnalyticsReporter chartAnalyticsReporter,
            CurrentOptionTypeUseCase currentOptionType) {
        return Providers.Wrappers.wrap(TradingChartsModule.INSTANCE.provideTimeFrameBadgesController(appScope, chartTypeManager, chartPreferences, tradingAnalytics, chartAnalyticsReporter, currentOptionType));
    }

    @Override
    public ChartTypeCoordinator get() {
        // Java evaluates arguments left to right, so the providers are read in order, from app
        // scope through to the current option type. All six are resolved afresh on each call, and
        // nothing is kept between calls.
        return provide(
                appScopeProvider.get(),
                chartTypeManagerProvider.get(),
                chartPreferencesProvider.get(),
                tradingAnalyticsProvider.get(),
                chartAnalyticsReporterProvider.get(),
                currentOptionTypeProvider.get());
    }
}
