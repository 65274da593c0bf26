package app.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import drawingtool.ToolEditorController;
import app.trading.drt.DrtDealTracker;
import app.investment.panel.InvestmentPanelPresenter;
import app.trading.panel.DrtDealButtonMapper;
import tradingstate.TradingStateProvider;

/**
 * Builds a DrtDealButtonMapper through TradingFactory.INSTANCE.createInvestmentPanel, reading its
 * five dependencies from providers on every get().
 */
public final class DrtDealButtonMapperFactory implements Factory<DrtDealButtonMapper> {
  private final Provider<InvestmentPanelPresenter> source;

  private final Provider<ChartLoadingMonitor> chart;

  private final Provider<ToolEditorController> series;

  private final Provider<TradingStateProvider> timeframe;

  private final Provider<DrtDealTracker> indicator;

  private DrtDealButtonMapperFactory(Provider<InvestmentPanelPresenter> source,
      Provider<ChartLoadingMonitor> chart, Provider<ToolEditorController> series,
      Provider<TradingStateProvider> timeframe, Provider<DrtDealTracker> indicator) {
    this.source = source;
    this.chart = chart;
    this.series = series;
    this.timeframe = timeframe;
    this.indicator = indicator;
  }

  @Override
  public DrtDealButtonMapper get() {
    // Each get() asks every provider again. The argument positions must match the parameter order
    // of provideInstance, because the field names do not reflect the types.
    return provideInstance(source.get(), chart.get(), series.get(), timeframe.get(), indicator.get());
  }

  public static DrtDealButtonMapperFactory create(Provider<InvestmentPanelPresenter> source,
      Provider<ChartLoadingMonitor> chart, Provider<ToolEditorController> series,
      Provider<TradingStateProvider> timeframe, Provider<DrtDealTracker> indicator) {
    return new DrtDealButtonMapperFactory(source, chart, series, timeframe, indicator);
  }

  public static DrtDealButtonMapper provideInstance(
      InvestmentPanelPresenter source, ChartLoadingMonitor chart,
      ToolEditorController series, TradingStateProvider timeframe,
      DrtDealTracker indicator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return checkNotNullFromProvides(TradingFactory.INSTANCE.createInvestmentPanel(source, chart, series, timeframe, indicator));
  }
}
