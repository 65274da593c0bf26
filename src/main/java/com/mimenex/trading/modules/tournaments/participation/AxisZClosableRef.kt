/*
 * Binds the setAxisZClosableTransitions extension to one fragment as a no-argument function. Each
 * invoke applies those transitions to the stored receiver again.
 */
package com.mimenex.trading.modules.tournaments.participation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import transitions.AssignIntentKt
import transitions.setAxisZClosableTransitions

internal class AxisZClosableRef(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    AssignIntentKt::class.java,
    "setAxisZClosableTransitions",
    "setAxisZClosableTransitions(Landroidx/fragment/app/Fragment;)V",
    1
), Function0<Any?> {

    override fun invoke() {
        runAxisZClosable()
    }

    /**
     * The stored receiver is used as the Fragment the extension runs on. A receiver of any other
     * type throws ClassCastException.
     */
    fun runAxisZClosable() {
        (this.receiver as Fragment).setAxisZClosableTransitions()
    }
}
