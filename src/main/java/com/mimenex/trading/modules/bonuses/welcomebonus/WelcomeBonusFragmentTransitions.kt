/*
 * Wraps setAxisZClosableTransitions on the given fragment as a no-argument function; invoking it
 * and calling applyTransitions do the same thing.
 */
package com.mimenex.trading.modules.bonuses.welcomebonus

import androidx.fragment.app.Fragment
import transitions.setAxisZClosableTransitions

internal class WelcomeBonusFragmentTransitions(private val receiver: Fragment) : () -> Unit {
    fun applyTransitions() = receiver.run {
        setAxisZClosableTransitions()
    }

    override fun invoke() {
        applyTransitions()
    }
}
