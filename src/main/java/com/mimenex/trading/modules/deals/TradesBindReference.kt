package com.mimenex.trading.modules.deals

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity-1 reference to ViewBindingReflector.bind; obj must be a ViewBindingReflector, or invoke
 * throws ClassCastException.
 */
class TradesBindReference(obj: Any) :
    FunctionReferenceImpl(1, obj, ViewBindingReflector::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0),
    Function1<Fragment, ViewBinding> {
    override fun invoke(p1: Fragment): ViewBinding {
        return (this.receiver as ViewBindingReflector).bind(p1)
    }
}
