/*
 * Adapts a ViewBindingReflector into a function that takes a fragment and returns its view binding
 * by calling bind.
 */
package com.mimenex.trading.modules.paywall

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class FragmentBinder(
    private val receiver: ViewBindingReflector<*>
) : (Fragment) -> ViewBinding {
    override fun invoke(host: Fragment) = receiver.bind(host)
}
