/*
 * Connects the time-frame selector fragment to TimeFrameViewModel and SheetController. On each
 * attach the view gets a freshly built chart state. A click selects the item's CandleTimeFrame and
 * then records a tools click. On detach, badges are dismissed after the base detach has run.
 */
package com.mimenex.trading.modules.trading.charts.timeframe

import app.chart.timeframe.TimeFrameViewModel
import app.ohlc.CandleTimeFrame
import app.sheet.SheetController
import com.mimenex.trading.presentation.Presenter
import selector.SelectorItem

class TimeFramePresenter internal constructor(
  private val timeFrameUseCase: TimeFrameViewModel,
  private val sheetController: SheetController,
) : Presenter<TimeFrameFragment>() {
  override fun onDetach() {
    super.onDetach()
    timeFrameUseCase.dismissBadges()
  }

  public override fun onViewAttached(view: TimeFrameFragment, isFirstCreation: Boolean) {
    super.onViewAttached(view, isFirstCreation)
    view.showChartState(timeFrameUseCase.buildChartState())
  }

  public fun onTimeFrameClick(item: SelectorItem<CandleTimeFrame>) {
    timeFrameUseCase.selectTimeFrame(item.data)
    sheetController.trackToolsClick()
  }

  public fun restoreSelection() {
    val index = timeFrameUseCase.getSelectedIndex()
    // An index of -1 means no selection is known, so the view keeps what it shows; the view may
    // also be absent, in which case nothing happens.
    if (index != -1) {
      view?.selectIndex(index)
    }
  }

  public companion object
}
