/*
 * Function object that, when called, applies the closable Z-axis transitions to the fragment it
 * was built with.
 */
package com.mimenex.trading.modules.trading

import androidx.fragment.app.Fragment
import transitions.setAxisZClosableTransitions

internal class NotEnoughMoneyTransitionRef(private val fragment: Fragment) : () -> Unit {

    override fun invoke() {
        fragment.setAxisZClosableTransitions()
    }

}
