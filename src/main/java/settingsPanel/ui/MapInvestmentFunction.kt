package settingsPanel.ui

import app.brivitec.TradeStateMapper

import kotlin.jvm.functions.Function1

internal class MapInvestmentFunction(private val receiver: Any) : Function1<Long, String> {
    /**
     * Calls mapInvestment on receiver; any receiver other than ElleLorUseCase fails with
     * ClassCastException.
     */
    override fun invoke(p1: Long): String = (receiver as TradeStateMapper).formatInvestment(p1)
}
