/*
 * Wraps a ViewBindingReflector as a one-argument function: invoke passes the given fragment to
 * that reflector's bind and returns the resulting ViewBinding.
 */
package com.mimenex.trading.modules.tournaments.participation

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class FragmentBindingRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ViewBindingReflector::class.java,
    "bind",
    "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
    0
), Function1<Fragment, Any?> {

    override fun invoke(fragment: Fragment): ViewBinding {
        // The cast fails with ClassCastException unless the receiver given to the constructor is a
        // ViewBindingReflector.
        val bindAdapter = this.receiver as ViewBindingReflector<*>
        return bindAdapter.bind(fragment)
    }
}
