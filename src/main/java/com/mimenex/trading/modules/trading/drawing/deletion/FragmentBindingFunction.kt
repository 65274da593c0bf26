/*
 * Adapts a ViewBindingReflector into a Fragment-to-ViewBinding function; each invocation delegates
 * to bindFragment with the given fragment.
 */
package com.mimenex.trading.modules.trading.drawing.deletion

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class FragmentBindingFunction(private val receiver: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {

    override fun invoke(p1: Fragment): ViewBinding = receiver.bindFragment(fragment = p1)
}
