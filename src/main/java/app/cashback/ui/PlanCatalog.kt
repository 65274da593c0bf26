/*
 * Builds fixed cashback items and orders them into one JaldaToState list: a cashback info item,
 * then headers from CashbackListMapper, each followed by its entries.
 */
package app.cashback.ui

import app.cashback3.JaldaToState
import app.cashback.ui.ActualCashbackItemVO
import app.cashback3.CashbackListMapper
import cashback.history.CashbackHistorySamples
import java.util.concurrent.TimeUnit

object PlanCatalog {
  val basicPlan = ActualCashbackItemVO(
    id = "1",
    balance = 100,
    status = ActualCashbackItemVO.CashbackStatus.AVAILABLE,
    type = ActualCashbackItemVO.CashbackType.USUAL
  )
  /**
   * Premium entry with a zero balance and NOT_AVAILABLE status.
   */
  val premiumPlan = ActualCashbackItemVO(
    id = "2",
    balance = 0,
    status = ActualCashbackItemVO.CashbackStatus.NOT_AVAILABLE,
    type = ActualCashbackItemVO.CashbackType.PREMIUM
  )
  // Activates two hours after the moment it is created.
  fun createTrialOffer() = FutureCashbackItemVO(
    id = "3",
      balance = 100,
      endTimeMs = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2),
  )

  /**
   * Built once, when the object is first used, so this trial offer's end time is fixed then. Later
   * createTrialOffer calls get new end times.
   */
  private val catalog: JaldaToState = JaldaToState(
    listItems = listOf(
      CashbackInfoItemVO(cashbackPercent = "5%"),
      CashbackListMapper.todayHeader,
      basicPlan,
      CashbackListMapper.tomorrowHeader,
        createTrialOffer(),
      CashbackListMapper.historyHeader,
        CashbackHistorySamples.previewReceived,
        CashbackHistorySamples.previewExpired
    )
  )
}
