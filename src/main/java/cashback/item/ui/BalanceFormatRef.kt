/*
 * Adapts a MoneyFormatter into a function from a Long balance to text.
 */
package cashback.item.ui

import compose.ext.MoneyFormatter

internal class BalanceFormatRef(
	private val receiver: MoneyFormatter,
) : Function1<Long, String?> {

	override fun invoke(value: Long): String = receiver.formatBalance(value)
}
