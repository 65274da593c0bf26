package app.factory;

import app.drawing.annotations.DrawingToolChangeTracker;
import app.indicator.config.IndicatorConfigsManager;
import chart.type.ui.ChartTypeManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker2;
import com.mimenex.trading.common.analitycs.DealAnalyticsTracker;

/**
 * Supplies DealAnalyticsTracker by delegating to DealsModule.provideChartStateController. Nothing
 * is cached, so every get() calls the module again.
 */
public final class DealAnalyticsFactory implements dO3sh1eCQPa.z9Dv4niie8ki<DealAnalyticsTracker> {
  private final DealsModule source;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AnalyticsTracker2> dealProvider;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ChartTypeManager> tradeProvider;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<IndicatorConfigsManager> statsProvider;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DrawingToolChangeTracker> sinkProvider;

  private DealAnalyticsFactory(DealsModule source,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AnalyticsTracker2> dealProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ChartTypeManager> tradeProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<IndicatorConfigsManager> statsProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DrawingToolChangeTracker> sinkProvider) {
    this.source = source;
    this.dealProvider = dealProvider;
    this.tradeProvider = tradeProvider;
    this.statsProvider = statsProvider;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public DealAnalyticsTracker get() {
    // Java evaluates arguments left to right, so the four providers are asked in field order on
    // each call. Keep that order if any of their get() calls has side effects.
    return provideAnalytics(source, dealProvider.get(), tradeProvider.get(), statsProvider.get(), sinkProvider.get());
  }

  public static DealAnalyticsFactory create(DealsModule source,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AnalyticsTracker2> dealProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ChartTypeManager> tradeProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<IndicatorConfigsManager> statsProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DrawingToolChangeTracker> sinkProvider) {
    return new DealAnalyticsFactory(source, dealProvider, tradeProvider, statsProvider, sinkProvider);
  }

  /**
   * Parameter order must match provideChartStateController's. The module result goes through
   * dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw before it is returned.
   */
  public static DealAnalyticsTracker provideAnalytics(DealsModule instance,
      AnalyticsTracker2 analyticsTracker, ChartTypeManager chartTypeManager,
      IndicatorConfigsManager indicatorConfigsManager,
      DrawingToolChangeTracker drawingToolChangeTracker) {
    return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(instance.provideChartStateController(analyticsTracker, chartTypeManager, indicatorConfigsManager, drawingToolChangeTracker));
  }
}
