package settingsPanel.ui

import state.ElleLorUseCase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapInvestmentFunction(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ElleLorUseCase::class.java, "mapInvestment", "mapInvestment(J)Ljava/lang/String;", 0),
    Function1<Long, String> {
    /**
     * Calls mapInvestment on receiver; any receiver other than ElleLorUseCase fails with
     * ClassCastException.
     */
    override fun invoke(p1: Long): String = (this.receiver as ElleLorUseCase).mapInvestment(p1)
}
