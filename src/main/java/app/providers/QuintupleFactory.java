/*
 * Supplies a ChartTypeManager to Dagger from five dependencies: a coroutine scope, chart
 * preferences, trading analytics, a chart analytics reporter and an expiration option source.
 * Create captures the providers once. Each get resolves all five and calls the static provide,
 * which forwards them to TradingChartsModule.INSTANCE.provideChartTypeController.
 * Preconditions.checkNotNullFromProvides makes a null module result fail at once, instead of
 * surfacing later as a null manager.
 */
package app.providers;

import app.trading.screens.ChartPreferences;
import chart.type.ui.ChartTypeManager;
import kotlinx.coroutines.CoroutineScope;
import DorlaTor.ExpirationOptionSource;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import com.mimenex.trading.common.analitycs.TradingAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuintupleFactory implements Factory<ChartTypeManager> {
    /**
     * Only providers are stored, so the scope and the other dependencies are fetched on each get,
     * and the factory keeps no built manager.
     */
    private final Provider<CoroutineScope> firstProvider;

    private final Provider<ChartPreferences> secondProvider;

    private final Provider<TradingAnalytics> thirdProvider;

    private final Provider<ChartAnalyticsReporter> fourthProvider;

    private final Provider<ExpirationOptionSource> fifthProvider;

    private QuintupleFactory(final Provider<CoroutineScope> firstProvider,
                             final Provider<ChartPreferences> secondProvider,
                             final Provider<TradingAnalytics> thirdProvider,
                             final Provider<ChartAnalyticsReporter> fourthProvider,
                             final Provider<ExpirationOptionSource> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static QuintupleFactory create(final Provider<CoroutineScope> firstProvider,
                                          final Provider<ChartPreferences> secondProvider,
                                          final Provider<TradingAnalytics> thirdProvider,
                                          final Provider<ChartAnalyticsReporter> fourthProvider,
                                          final Provider<ExpirationOptionSource> fifthProvider) {
        return new QuintupleFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * The parameter named useCase is the ExpirationOptionSource and goes in as the module's last
     * argument. Because all five parameter types differ, a swapped argument fails to compile.
     */
    public static ChartTypeManager provide(
            final CoroutineScope scope, final ChartPreferences chartPreferences,
            final TradingAnalytics tradingAnalytics,
            final ChartAnalyticsReporter reporter,
            final ExpirationOptionSource useCase) {
        return Preconditions.checkNotNullFromProvides(TradingChartsModule.INSTANCE.provideChartTypeController(scope, chartPreferences, tradingAnalytics, reporter, useCase));
    }

    @Override
    public ChartTypeManager get() {
        // Each provider is called once per get, in field order.
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
    }
}
