/*
 * Supplies DrtDealButtonMapper instances: create stores five providers, and get resolves each one
 * and passes the values to provideInstance, which delegates to
 * TradingFactory.INSTANCE.createInvestmentPanel. The static provideInstance can also be called
 * directly with ready values, without going through the providers. checkNotNullFromProvides
 * rejects a null result with a NullPointerException, so callers never receive null.
 */
package app.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.drawing.tools2.SelectedToolTracker;
import app.trading.drt.DrtDealTracker;
import app.investment.panel.InvestmentPanelPresenter;
import app.trading.panel.DrtDealButtonMapper;
import app.trading.account.TradingStateFactory;

public final class DrtDealButtonMapperFactory implements Factory<DrtDealButtonMapper> {
  /**
   * The fields are kept in the parameter order of createInvestmentPanel, and get relies on that
   * order when it passes the resolved values on.
   */
  private final Provider<InvestmentPanelPresenter> source;

  private final Provider<ChartLoadingMonitor> chart;

  private final Provider<SelectedToolTracker> series;

  private final Provider<TradingStateFactory> timeframe;

  private final Provider<DrtDealTracker> indicator;

  private DrtDealButtonMapperFactory(Provider<InvestmentPanelPresenter> source,
      Provider<ChartLoadingMonitor> chart, Provider<SelectedToolTracker> series,
      Provider<TradingStateFactory> timeframe, Provider<DrtDealTracker> indicator) {
    this.source = source;
    this.chart = chart;
    this.series = series;
    this.timeframe = timeframe;
    this.indicator = indicator;
  }

  @Override
  public DrtDealButtonMapper get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order source,
    // chart, series, timeframe, indicator.
    return provideInstance(source.get(), chart.get(), series.get(), timeframe.get(), indicator.get());
  }

  public static DrtDealButtonMapperFactory create(Provider<InvestmentPanelPresenter> source,
      Provider<ChartLoadingMonitor> chart, Provider<SelectedToolTracker> series,
      Provider<TradingStateFactory> timeframe, Provider<DrtDealTracker> indicator) {
    return new DrtDealButtonMapperFactory(source, chart, series, timeframe, indicator);
  }

  public static DrtDealButtonMapper provideInstance(
      InvestmentPanelPresenter source, ChartLoadingMonitor chart,
      SelectedToolTracker series, TradingStateFactory timeframe,
      DrtDealTracker indicator) {
    return checkNotNullFromProvides(TradingFactory.INSTANCE.createInvestmentPanel(source, chart, series, timeframe, indicator));
  }
}
