package com.mimenex.trading.modules.trading.bin

import kotlin.jvm.internal.FunctionReferenceImpl

// Callable reference to AlveVoPresenter.mapTime.
internal class MapTimeFunction(o: Any) :
    FunctionReferenceImpl(1, o, AlveVoPresenter::class.java, "mapTime", "mapTime(J)Ljava/lang/String;", 0),
    (Long) -> String {
    fun mapTime(j: Long): String {
        return (receiver as AlveVoPresenter).mapTime(j)
    }

    /**
     * invoke goes through mapTime, so both entry points share one cast to AlveVoPresenter.
     */
    override fun invoke(p1: Long): String {
        return mapTime(p1)
    }
}
