/*
 * Bound function reference to ViewBindingReflector.bind, usable as a (Fragment) -> Any? function.
 * Invoking it casts the stored receiver back to the reflector and returns the ViewBinding built
 * for the given fragment.
 */
package com.mimenex.trading.modules.trading.charts.indicators

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector
import kotlin.jvm.internal.FunctionReferenceImpl

class FragmentBindRef(receiver: ViewBindingReflector<*>) :
    FunctionReferenceImpl(1, receiver, ViewBindingReflector::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0),
    (Fragment) -> Any? {

    override fun invoke(fragment: Fragment): ViewBinding =
        (receiver as ViewBindingReflector<*>).bind(fragment)
}
