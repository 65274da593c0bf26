/*
 * Adapts a reflector into a plain function value that binds an activity's views, usable wherever a
 * function type is expected.
 */
package com.mimenex.trading.modules.cashier

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

// Bound reference to ViewBindingReflector::bind for activities
class ActivityBindingRef(private val receiver: ViewBindingReflector<*>) : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity) = receiver.bind(activity)
}
