/*
 * Wraps the dashboard view model's onClick as a no-argument callback.
 */
package cashback.item.ui

import BravaRel.CashbackDashboardViewModel

internal class OnClickRef(
	private val receiver: CashbackDashboardViewModel,
) : Function0<Unit?> {

	override fun invoke() = receiver.onClick()
}
