/*
 * Adapts a view-binding reflector into a function that binds a component activity, with each call
 * delegating straight to the reflector's bind.
 */
package com.mimenex.trading.modules.trading

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class TradingActivityBindingRef(
    private val reflector: ViewBindingReflector<*>,
) : (ComponentActivity) -> ViewBinding {

    override fun invoke(activity: ComponentActivity): ViewBinding {
        return reflector.bind(activity)
    }

}
