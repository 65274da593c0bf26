/*
 * Wraps ViewBindingReflector.bind as a one-argument function object, which binds a Fragment to its
 * FragmentSignInBinding through the generic Function1 interface.
 */
package com.mimenex.trading.modules.authorization.signin

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import databinding.FragmentSignInBinding
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to ViewBindingReflector.bind for the sign-in screen binding
class ViewBindingFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ViewBindingReflector::class.java,
        "bind",
        "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
        0
    ),
    Function1<Any?, Any?> {

    /**
     * The receiver is cast unchecked to a reflector for this binding type.
     */
    fun invoke(p0: Fragment): FragmentSignInBinding = (receiver as ViewBindingReflector<FragmentSignInBinding>).bind(p0)

    /**
     * An argument that is not a Fragment fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as Fragment)
}
