package com.mimenex.trading.modules.trading.tournaments.rebuy

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.binding.ViewBindingReflector

/**
 * Arity 1 and the JVM signature describe bind(Fragment) on ViewBindingReflector; the receiver must
 * be a ViewBindingReflector, or invoke throws ClassCastException.
 */
class BindFunctionReference(receiver: Any) : FunctionReferenceImpl(
        1,
        receiver,
        ViewBindingReflector::class.java,
        "bind",
        "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
        0), Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        return (receiver as ViewBindingReflector<*>).bind(fragment)
    }
}
