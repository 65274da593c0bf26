/*
 * Wraps the dashboard view model's getCurrentTimeMs as a no-argument function returning a Long.
 */
package cashback.item.ui

import BravaRel.CashbackDashboardViewModel

internal class CurrentTimeMsRef(
	private val receiver: CashbackDashboardViewModel,
) : Function0<Long?> {

	override fun invoke(): Long = receiver.getCurrentTimeMs()
}
