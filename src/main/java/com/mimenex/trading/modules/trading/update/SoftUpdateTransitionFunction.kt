/*
 * Wraps a fragment as a no-argument function whose invocation applies the Z-axis closable
 * transitions to that fragment.
 */
package com.mimenex.trading.modules.trading.update

import androidx.fragment.app.Fragment
import transitions.setAxisZClosableTransitions

private class SoftUpdateTransitionFunction(
    private val fragment: Fragment
) : () -> Unit {

    fun applyClosableTransitions() = fragment.setAxisZClosableTransitions()

    override fun invoke() = applyClosableTransitions()
}
