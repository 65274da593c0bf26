/*
 * Wraps any receiver as a Fragment-to-ViewBinding function whose invoke delegates to
 * ViewBindingReflector.bind.
 */
package com.mimenex.trading.modules.trading.bin

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function1
import ui.binding.ViewBindingReflector

// Callable reference to ViewBindingReflector.bind.
class BindFunction(private val receiver: Any) : Function1<Fragment, ViewBinding> {
    override fun invoke(p0: Fragment): ViewBinding {
        // The receiver must be a ViewBindingReflector, or this cast throws.
        return (receiver as ViewBindingReflector<*>).bind(p0)
    }
}
