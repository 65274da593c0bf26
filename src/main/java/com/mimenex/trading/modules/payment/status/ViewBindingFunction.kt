/*
 * Adapts a ViewBindingReflector into a (Fragment) -> ViewBinding function by calling its bind
 * extension on the fragment given.
 */
package com.mimenex.trading.modules.payment.status

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

internal class ViewBindingFunction(private val receiver: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding =
        with(receiver) { bind(fragment) }
}
