/*
 * Wraps a ViewBindingReflector as a function from Fragment to DrawingToolsBinding, so a fragment's
 * view can be bound by invoking the reference.
 */
package com.mimenex.trading.modules.trading.drawing

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import databinding.DrawingToolsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewBindingFactoryRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    ViewBindingReflector::class.java,
    "bind",
    "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
    0
), Function1<Fragment, Any?> {
    override fun invoke(p1: Fragment): DrawingToolsBinding {
        // Throws ClassCastException if the receiver is not a ViewBindingReflector or the binding
        // it returns is not a DrawingToolsBinding.
        return (this.receiver as ViewBindingReflector<*>).bind(p1) as DrawingToolsBinding
    }
}
