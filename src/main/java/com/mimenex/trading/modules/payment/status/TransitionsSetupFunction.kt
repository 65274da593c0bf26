/*
 * Wraps a fragment so that the Z-axis closable transition setup can be passed as a plain
 * no-argument function.
 */
package com.mimenex.trading.modules.payment.status

import androidx.fragment.app.Fragment
import transitions.setAxisZClosableTransitions

/**
 * invoke only delegates to setupTransitions, so calling it directly or as a function gives the
 * same result.
 */
internal class TransitionsSetupFunction(private val fragment: Fragment) : () -> Unit {

    fun setupTransitions(): Unit = fragment.setAxisZClosableTransitions()

    override fun invoke(): Unit = setupTransitions()
}
