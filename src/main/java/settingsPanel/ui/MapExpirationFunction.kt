package settingsPanel.ui

import state.ElleLorUseCase

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapExpirationFunction(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ElleLorUseCase::class.java, "mapExpiration", "mapExpiration(J)Ljava/lang/String;", 0),
    Function1<Long, String> {
    /**
     * Calls mapExpiration on receiver; any receiver other than ElleLorUseCase fails with
     * ClassCastException.
     */
    override fun invoke(p1: Long): String = (this.receiver as ElleLorUseCase).mapExpiration(p1)
}
