/*
 * Wraps a fragment so that calling it as a no-argument function applies
 * setAxisZClosableTransitions to that fragment, with invoke delegating to
 * runSetClosableTransitions.
 */
package com.mimenex.trading.modules.tournaments.registration

import androidx.fragment.app.Fragment
import app.fragment.setAxisZClosableTransitions

/** Bound reference to [setAxisZClosableTransitions] on the given fragment. */
internal class ClosableTransitionsReference(
    private val receiver: Fragment,
) : () -> Unit {

    fun runSetClosableTransitions() {
        receiver.setAxisZClosableTransitions()
    }

    override fun invoke() {
        runSetClosableTransitions()
    }
}
