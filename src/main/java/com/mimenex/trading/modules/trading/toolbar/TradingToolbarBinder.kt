/*
 * Exposes a ViewBindingReflector as a Fragment-to-ViewBinding function, and invoking it hands
 * straight to the reflector's bind call.
 */
package com.mimenex.trading.modules.trading.toolbar

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class TradingToolbarBinder(private val viewBindingReflector: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return viewBindingReflector.bind(fragment)
    }
}
