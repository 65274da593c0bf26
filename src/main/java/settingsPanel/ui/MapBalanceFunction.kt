package settingsPanel.ui

import compose.ext.MoneyFormatter

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapBalanceFunction(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MoneyFormatter::class.java, "mapBalance", "mapBalance(J)Ljava/lang/String;", 0),
    Function1<Long, String> {
    /**
     * Calls mapBalance on receiver; any receiver other than MoneyFormatter fails with
     * ClassCastException.
     */
    override fun invoke(p1: Long): String = (this.receiver as MoneyFormatter).mapBalance(p1)
}
