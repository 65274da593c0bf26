/*
 * Wraps the dashboard view model's updateCashbacks as a no-argument callback.
 */
package cashback.item.ui

import BravaRel.CashbackDashboardViewModel

internal class UpdateCashbacksRef(private val receiver: CashbackDashboardViewModel) : Function0<Unit?> {

	override fun invoke() = receiver.updateCashbacks()
}
