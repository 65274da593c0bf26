/*
 * Supplies a DealAnalyticsTracker by passing four dependencies to
 * DealsModule.provideChartStateController. Each get() draws one value from every provider and
 * passes them through the static provideAnalytics, which calls the module and null-checks what it
 * returns.
 */
package app.factory;

import app.drawing.annotations.DrawingToolChangeTracker;
import app.indicator.config.IndicatorConfigsManager;
import chart.type.ui.ChartTypeManager;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.DealAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DealAnalyticsFactory implements Factory<DealAnalyticsTracker> {
  private final DealsModule source;

  /**
   * Field names do not match their types. dealProvider yields UserEventCatcher, tradeProvider
   * yields ChartTypeManager, statsProvider yields IndicatorConfigsManager and sinkProvider yields
   * DrawingToolChangeTracker. Wire by type.
   */
  private final Provider<UserEventCatcher> dealProvider;

  private final Provider<ChartTypeManager> tradeProvider;

  private final Provider<IndicatorConfigsManager> statsProvider;

  private final Provider<DrawingToolChangeTracker> sinkProvider;

  private DealAnalyticsFactory(DealsModule source,
      Provider<UserEventCatcher> dealProvider,
      Provider<ChartTypeManager> tradeProvider,
      Provider<IndicatorConfigsManager> statsProvider,
      Provider<DrawingToolChangeTracker> sinkProvider) {
    this.source = source;
    this.dealProvider = dealProvider;
    this.tradeProvider = tradeProvider;
    this.statsProvider = statsProvider;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public DealAnalyticsTracker get() {
    // No result is kept between calls, so each get() queries all four providers and invokes the
    // module method anew.
    return provideAnalytics(source, dealProvider.get(), tradeProvider.get(), statsProvider.get(), sinkProvider.get());
  }

  public static DealAnalyticsFactory create(DealsModule source,
      Provider<UserEventCatcher> dealProvider,
      Provider<ChartTypeManager> tradeProvider,
      Provider<IndicatorConfigsManager> statsProvider,
      Provider<DrawingToolChangeTracker> sinkProvider) {
    return new DealAnalyticsFactory(source, dealProvider, tradeProvider, statsProvider, sinkProvider);
  }

  /**
   * Parameter order must match provideChartStateController's. The module result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DealAnalyticsTracker provideAnalytics(DealsModule instance,
      UserEventCatcher analyticsTracker, ChartTypeManager chartTypeManager,
      IndicatorConfigsManager indicatorConfigsManager,
      DrawingToolChangeTracker drawingToolChangeTracker) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller of
    // provideAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.provideChartStateController(analyticsTracker, chartTypeManager, indicatorConfigsManager, drawingToolChangeTracker));
  }
}
