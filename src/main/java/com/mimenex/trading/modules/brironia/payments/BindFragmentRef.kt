/*
 * Wraps a ViewBindingReflector as a one-argument function object, so code that expects a
 * Fragment-to-value function can get a fragment's view binding.
 */
package com.mimenex.trading.modules.brironia.payments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.binding.ViewBindingReflector

/** Bound reference to [ViewBindingReflector.bind] for a fragment. */
class BindFragmentRef(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, ViewBindingReflector::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0), (Fragment) -> Any? {
    override fun invoke(fragment: Fragment): Any? {
        // The stored receiver is untyped, so it is cast back here; any other receiver type throws
        // ClassCastException.
        return (receiver as ViewBindingReflector<*>).bind(fragment)
    }
}
