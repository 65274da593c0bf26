/*
 * Wraps a fragment in a zero-argument function object which, when invoked, applies forward
 * transitions to that fragment.
 */
package com.mimenex.trading.modules.tournaments.rebuy

import androidx.fragment.app.Fragment
import app.fragment.setForwardTransitions
import kotlin.jvm.internal.FunctionReferenceImpl
import transitions.AssignIntentKt

// Bound reference to the top-level "setAxisZClosableTransitions" function for the given fragment.
private class AxisZClosableAction(boundFragment: Any?) : FunctionReferenceImpl(0, boundFragment, AssignIntentKt::class.java, "setAxisZClosableTransitions", "setAxisZClosableTransitions(Landroidx/fragment/app/Fragment;)V", 1), () -> Any? {

    /**
     * The receiver is the fragment given at construction. A non-Fragment receiver throws
     * ClassCastException only here, at invocation.
     */
    override operator fun invoke() {
        (receiver as Fragment).setForwardTransitions()
    }
}
