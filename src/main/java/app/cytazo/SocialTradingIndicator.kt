/*
 * Chart series for social trading deals that takes its chart type from SimpleIndicatorType. It
 * forwards every time-frame change to the SocialDealsManager, including the time frame given at
 * construction.
 */
package app.cytazo

import app.chart.indicators2.IndicatorChartConfig
import app.chart.indicators2.ChartSeries
import beldeTec.IndicatorSettings
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import social.deals.SocialDealsManager

class SocialTradingIndicator(
  override val id: Int,
  timeFrame: CandleTimeFrame,
  private val socialTradingDealsUseCase: SocialDealsManager
) : ChartSeries {

  private val tradingName = "social_trading"

  override val ohlcSource: IndicatorChartConfig
    get() = SimpleIndicatorType

  override val name: String
    get() = tradingName

  init {
    // This works from init because the manager is a constructor property, so it is assigned before
    // this block runs.
    setTimeFrame(timeFrame)
  }

  override fun onInit() {
    super.onInit()
  }

  override fun clear() {
  }

  override fun replaceOhlcs(ohlcs: List<OhlcQuote>?) {
    super.replaceOhlcs(ohlcs)
  }

  override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
  }

  override fun applySettings(indicatorSettings: IndicatorSettings) {
  }

  override fun setTimeFrame(timeFrame: CandleTimeFrame) {
    socialTradingDealsUseCase.setTimeFrame(timeFrame)
  }

  companion object
}
