/*
 * Turns an amount in minor units into display text through the mapper's formatMoney.
 */
package app.cashback.ui

import app.cashback3.CashbackListMapper

internal class MapBalanceFunction(
    private val mapper: CashbackListMapper,
) : Function1<Long, String> {
    public override fun invoke(minorUnits: Long): String = mapper.formatMoney(minorUnits)
}
