/*
 * Exposes a receiver's server time as a Long supplier by casting it to AlveVoPresenter on each
 * call.
 */
package com.mimenex.trading.modules.trading.bin

import kotlin.jvm.functions.Function0

// Callable reference to AlveVoPresenter.getCurrentTimeMs.
internal class CurrentTimeMsFunction(private val receiver: Any) : Function0<Long> {
    override fun invoke(): Long {
        return (receiver as AlveVoPresenter).getServerTime()
    }
}
