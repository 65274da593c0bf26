/*
 * Wraps TimeFramePresenter as a function type, so a selector item click, through either invoke or
 * onItemClick, reaches onTimeFrameClick unchanged.
 */
package com.mimenex.trading.modules.trading.charts.timeframe

import app.ohlc.CandleTimeFrame
import selector.SelectorItem

internal class TimeFrameClickReference(
  private val receiver: TimeFramePresenter,
) : (SelectorItem<CandleTimeFrame>) -> Unit {
  public fun onItemClick(p0: SelectorItem<CandleTimeFrame>) {
    receiver.onTimeFrameClick(p0)
  }

  override fun invoke(p0: SelectorItem<CandleTimeFrame>): Unit = onItemClick(p0)
}
