/*
 * Adapts a ViewBindingReflector into a Fragment-to-ViewBinding function for the soft update screen
 * by delegating to bind.
 */
package com.mimenex.trading.modules.trading.update

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class SoftUpdateBindFunction(
    private val reflector: ViewBindingReflector<*>
) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) = reflector.bind(fragment)
}
