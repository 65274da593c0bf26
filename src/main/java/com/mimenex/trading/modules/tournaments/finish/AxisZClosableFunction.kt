/*
 * Wraps a receiver, cast to Fragment on each call, as a no-argument function that applies its
 * Z-axis closable transitions when invoked.
 */
package com.mimenex.trading.modules.tournaments.finish

import androidx.fragment.app.Fragment
import app.fragment.setAxisZClosableTransitions

internal class AxisZClosableFunction(private val receiver: Any) : () -> Unit {
    fun runSetAxisZClosableTransitions() {
        (receiver as Fragment).setAxisZClosableTransitions()
    }

    override fun invoke() {
        runSetAxisZClosableTransitions()
    }
}
