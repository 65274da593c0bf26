/*
 * Exposes CashbackItemPresenter.formatTime as a function turning a Long into text.
 */
package cashback.item.ui

import cashback.item.CashbackItemPresenter

internal class TimeFormatRef(private val receiver: CashbackItemPresenter) : Function1<Long, String?> {

	override fun invoke(value: Long): String = receiver.formatTime(value)
}
