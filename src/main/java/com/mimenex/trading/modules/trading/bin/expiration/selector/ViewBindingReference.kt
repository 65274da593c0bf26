package com.mimenex.trading.modules.trading.bin.expiration.selector

import androidx.fragment.app.Fragment
import com.mimenex.trading.databinding.FragmentExpirationBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.binding.ViewBindingReflector

/**
 * Fixes the reflector as receiver so the binding can be produced from the fragment alone.
 */
class ViewBindingReference(
    reflector: ViewBindingReflector<FragmentExpirationBinding>
) : FunctionReferenceImpl(
    1,  // Arity: 1 parameter (fragment)
    reflector,  // Receiver: the ViewBindingReflector instance
    ViewBindingReflector::class.java,  // Class from which the function is called
    "bind",  // Name of the function
    "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",  // Signature
    0
), Function1<Fragment, Any?> {

    // Call the actual `bind` function on the `ViewBindingReflector` instance (i.e., `receiver`)
    override fun invoke(fragment: Fragment): FragmentExpirationBinding {
        return (receiver as ViewBindingReflector<*>).bind(fragment) as FragmentExpirationBinding  // Call the `bind` method on the instance
    }
}
