/*
 * Wraps a ViewBindingReflector as a function from Fragment to binding, so a fragment gets its
 * FragmentCashierDepositBinding through a function reference bound to that reflector.
 */
package com.mimenex.trading.modules.brironia.deposit

import androidx.fragment.app.Fragment
import databinding.FragmentCashierDepositBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.binding.ViewBindingReflector

class BindFragmentReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ViewBindingReflector::class.java,
        "bind",
        "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
        0
    ),
    (Fragment) -> Any? {
    override fun invoke(p0: Fragment): Any? {
        // bind returns a general ViewBinding, and this cast throws ClassCastException if the
        // reflector produced any other binding class.
        return (receiver as ViewBindingReflector<*>).bind(p0) as FragmentCashierDepositBinding
    }
}
