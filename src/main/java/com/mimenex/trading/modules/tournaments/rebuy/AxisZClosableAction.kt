package com.mimenex.trading.modules.tournaments.rebuy

import androidx.fragment.app.Fragment
import app.fragment.FragmentUtilsKt
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the top-level "setAxisZClosableTransitions" function for the given fragment.
private class AxisZClosableAction(boundFragment: Any?) : FunctionReferenceImpl(0, boundFragment, FragmentUtilsKt::class.java, "setAxisZClosableTransitions", "setAxisZClosableTransitions(Landroidx/fragment/app/Fragment;)V", 1), () -> Unit {

    override operator fun invoke() {
        // This takes no arguments because the fragment is the bound receiver. A non-Fragment value
        // throws ClassCastException here.
        FragmentUtilsKt.setForwardTransitions(receiver as Fragment)
    }
}
