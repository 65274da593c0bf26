package com.mimenex.trading.modules.deals.detail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * obj must be a ViewBindingReflector, or invoke throws ClassCastException.
 */
class DealDetailBindReference(obj: Any) :
    FunctionReferenceImpl(1, obj, ViewBindingReflector::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0),
    Function1<Fragment, ViewBinding> {
    override fun invoke(p1: Fragment): ViewBinding {
        return (this.receiver as ViewBindingReflector).bind(p1)
    }
}
