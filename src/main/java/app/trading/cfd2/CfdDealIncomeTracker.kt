/*
 * Tracks the expected income of CFD deals on a chart surface, keeping one FlowCollector per deal.
 * startTracking adds a collector and subscribes to income updates for the deal's uuid. Each update
 * is routed to the collector with that uuid. stopTracking stops and removes one collector.
 * stopAllTracking stops every collector and unsubscribes the shared callback.
 */
package app.trading.cfd2

import app.money.MoneyFormatter
import com.ixvevio.charting.visuals.IxveVioSurface
import com.mimenex.trading.data.types.deal.CfdDeal
import income.DealsIncomeRepository
import ui.deal.FlowCollector

class CfdDealIncomeTracker(
    private val moneyFormatter: MoneyFormatter,
    private val dealsIncomeRepository: DealsIncomeRepository
) {

    private val entries: MutableList<FlowCollector> = mutableListOf()

    /**
     * An update for a uuid whose collector has already been removed finds no entry and is dropped.
     */
    private fun updateExpectedIncome(uuid: String, expectedIncome: Long) {
        entries.find { it.deal.uuid == uuid }?.updateIncome(expectedIncome)
    }

    fun startTracking(deal: CfdDeal, surface: IxveVioSurface) {
        val dealTrackingIncome = FlowCollector(surface, moneyFormatter, deal)
        entries.add(dealTrackingIncome)
        dealsIncomeRepository.subscribe(deal.uuid, ::updateExpectedIncome)
    }

    /**
     * The repository subscription stays in place, so later updates for this uuid reach
     * updateExpectedIncome and are ignored there.
     */
    fun stopTracking(deal: CfdDeal, surface: IxveVioSurface) {
        entries.find { it.deal.uuid == deal.uuid }?.let { entry ->
            entry.stop(surface)
            entries.remove(entry)
        }
    }

    fun stopAllTracking(surface: IxveVioSurface) {
        entries.forEach { it.stop(surface) }
        entries.clear()
        // The callback adapter compares equal to the one passed to subscribe
        dealsIncomeRepository.unsubscribe(::updateExpectedIncome)
    }

}
