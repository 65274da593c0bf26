/*
 * Wraps a MoneyFormatter, held as Any, as a Long-to-String function that formats balances.
 */
package settingsPanel.ui

import compose.ext.MoneyFormatter

import kotlin.jvm.functions.Function1

internal class MapBalanceFunction(private val receiver: Any) : Function1<Long, String> {
    override fun invoke(p1: Long): String = (receiver as MoneyFormatter).formatBalance(p1)
}
