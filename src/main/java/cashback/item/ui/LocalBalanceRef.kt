/*
 * Exposes CashbackItemPresenter.formatBalance as a function from a Long value to text.
 */
package cashback.item.ui

import cashback.item.CashbackItemPresenter

internal class LocalBalanceRef(private val receiver: CashbackItemPresenter) : Function1<Long, String?> {

	override fun invoke(value: Long): String = receiver.formatBalance(value)
}
