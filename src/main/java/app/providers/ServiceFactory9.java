/*
 * Assembles a ChartIndicatorsManager from ten injected dependencies. Each call to get() resolves
 * every provider once, in field order, and forwards the values positionally to provideService.
 * provideService delegates to IndicatorsFactory.INSTANCE.provideIndicatorsManager and throws if
 * that returns null. No state is kept between calls except the provider references set once by
 * create.
 */
package app.providers;

import app.chart.indicators2.ChartIndicatorsManager;
import app.chart.indicators2.IndicatorFactory;
import app.chart.indicators2.ManipulatorRegistry;
import app.chart.indicators2.SeriesFactory;
import app.chart.timeframe.ChartTypeCoordinator;
import app.indicator.AvailableIndicatorsProvider;
import app.indicator.config.IndicatorConfigsManager;
import app.ohlc.MarketDataCache;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import com.mimenex.trading.common.analitycs.TradingAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceFactory9 implements Factory<ChartIndicatorsManager> {
    /**
     * Field names here do not match their types: gson supplies an IndicatorFactory, settings a
     * SeriesFactory, clock an AvailableIndicatorsProvider and context a ChartTypeCoordinator.
     */
    private final Provider<IndicatorFactory> gson;
    private final Provider<SeriesFactory> settings;
    private final Provider<TradingAnalytics> analyticsSource;
    private final Provider<ChartAnalyticsReporter> analyticsEvents;
    private final Provider<MarketDataCache> tradeSource;
    /**
     * firstProvider and secondProvider have the same type, ManipulatorRegistry, so the compiler
     * cannot catch them being swapped. Their order in create, the constructor, get and
     * provideService decides which registry lands in which parameter of provideIndicatorsManager.
     */
    private final Provider<ManipulatorRegistry> firstProvider;
    private final Provider<ManipulatorRegistry> secondProvider;
    private final Provider<IndicatorConfigsManager> thirdProvider;
    private final Provider<AvailableIndicatorsProvider> clock;
    private final Provider<ChartTypeCoordinator> context;

    private ServiceFactory9(Provider<IndicatorFactory> gson, Provider<SeriesFactory> settings, Provider<TradingAnalytics> analyticsSource, Provider<ChartAnalyticsReporter> analyticsEvents, Provider<MarketDataCache> tradeSource, Provider<ManipulatorRegistry> firstProvider, Provider<ManipulatorRegistry> secondProvider, Provider<IndicatorConfigsManager> thirdProvider, Provider<AvailableIndicatorsProvider> clock, Provider<ChartTypeCoordinator> context) {
        this.gson = gson;
        this.settings = settings;
        this.analyticsSource = analyticsSource;
        this.analyticsEvents = analyticsEvents;
        this.tradeSource = tradeSource;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.clock = clock;
        this.context = context;
    }

    @Override
    public ChartIndicatorsManager get() {
        // The ten provider values are read in declaration order and passed in that same order.
        // Reordering any argument of the same type would compile but wire the wrong dependency.
        return provideService(gson.get(), settings.get(), analyticsSource.get(), analyticsEvents.get(), tradeSource.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), clock.get(), context.get());
    }

    /**
     * This is the only way to obtain an instance, since the constructor is private. Arguments are
     * stored as given without any null check.
     */
    public static ServiceFactory9 create(Provider<IndicatorFactory> gson, Provider<SeriesFactory> settings, Provider<TradingAnalytics> analyticsSource, Provider<ChartAnalyticsReporter> analyticsEvents, Provider<MarketDataCache> tradeSource, Provider<ManipulatorRegistry> firstProvider, Provider<ManipulatorRegistry> secondProvider, Provider<IndicatorConfigsManager> thirdProvider, Provider<AvailableIndicatorsProvider> clock, Provider<ChartTypeCoordinator> context) {
        return new ServiceFactory9(gson, settings, analyticsSource, analyticsEvents, tradeSource, firstProvider, secondProvider, thirdProvider, clock, context);
    }

    /**
     * Static, so code holding already-resolved dependencies can build a manager without a factory.
     * The parameters mirror the fields one to one.
     */
    public static ChartIndicatorsManager provideService(IndicatorFactory indicatorFactory, SeriesFactory seriesFactory, TradingAnalytics tradingAnalytics, ChartAnalyticsReporter chartAnalyticsReporter, MarketDataCache marketDataCache, ManipulatorRegistry firstProvider, ManipulatorRegistry secondProvider, IndicatorConfigsManager indicatorConfigsManager, AvailableIndicatorsProvider availableIndicatorsProvider, ChartTypeCoordinator chartTypeCoordinator) {
        // checkNotNullFromProvides turns a null result from the module method into an immediate
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(IndicatorsFactory.INSTANCE.provideIndicatorsManager(indicatorFactory, seriesFactory, tradingAnalytics, chartAnalyticsReporter, marketDataCache, firstProvider, secondProvider, indicatorConfigsManager, availableIndicatorsProvider, chartTypeCoordinator));
    }
}
