/*
 * Wraps a ViewBindingReflector as a Fragment-to-ViewBinding function, handing each invoke call to
 * the reflector's bind.
 */
package com.mimenex.trading.modules.support.callback

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class QuaveVikBinderFunction(
    private val receiver: ViewBindingReflector<*>,
) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = receiver.bind(fragment)
}
