/*
 * Wraps a ViewBindingReflector as a Fragment-to-FragmentVerificationBinding function, so each
 * invoke calls the reflector's bind with the given fragment.
 */
package com.mimenex.trading.modules.verification

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import databinding.FragmentVerificationBinding

// Function reference to ViewBindingReflector.bind
class BindingFunction(val receiver: ViewBindingReflector<FragmentVerificationBinding>) : Function1<Fragment, FragmentVerificationBinding> {
    override fun invoke(p0: Fragment) = receiver.bind(p0)
}
