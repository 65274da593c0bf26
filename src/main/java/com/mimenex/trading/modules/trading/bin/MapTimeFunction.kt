package com.mimenex.trading.modules.trading.bin


// Callable reference to AlveVoPresenter.mapTime.
internal class MapTimeFunction(private val receiver: Any) : (Long) -> String {
    fun mapTime(j: Long): String {
        return (receiver as AlveVoPresenter).formatTimer(j)
    }

    /**
     * invoke goes through mapTime, so both entry points share one cast to AlveVoPresenter.
     */
    override fun invoke(p1: Long): String {
        return mapTime(p1)
    }
}
