package com.mimenex.trading.modules.trading.bin

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Callable reference to AlveVoPresenter.getCurrentTimeMs.
internal class CurrentTimeMsFunction(o: Any) :
    FunctionReferenceImpl(0, o, AlveVoPresenter::class.java, "getCurrentTimeMs", "getCurrentTimeMs()J", 0),
    Function0<Long> {
    override fun invoke(): Long {
        // Receiver is the object given to the constructor; any other type makes this cast throw.
        return (receiver as AlveVoPresenter).getCurrentTimeMs()
    }
}
