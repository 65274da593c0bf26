/*
 * Adapts a reflector into a plain function value that binds a fragment's views, usable wherever a
 * function type is expected.
 */
package com.mimenex.trading.modules.cashier

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

// Bound reference to ViewBindingReflector::bind for fragments
class FragmentBindingRef(private val receiver: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) = receiver.bind(fragment)
}
