package com.mimenex.trading.modules.tournaments.card

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the binder's `bind` method, creating a view binding for a fragment. */
class FragmentBinderReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ViewBindingReflector::class.java, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0),
    Function1<Any?, Any?> {
    fun invoke(p0: Fragment): ViewBinding {
        return (receiver as ViewBindingReflector<*>).bindFragment(p0)
    }
    /**
     * The untyped Function1 entry point; an argument that is not a Fragment fails the cast with
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        return invoke(p0 as Fragment)
    }
}
