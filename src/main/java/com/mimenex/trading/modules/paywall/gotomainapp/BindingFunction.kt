/*
 * Adapts a ViewBindingReflector into a plain (Fragment) -> FragmentGoToMainAppPaywallBinding
 * function, so creating the binding can be passed around as a value.
 */
package com.mimenex.trading.modules.paywall.gotomainapp

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import databinding.FragmentGoToMainAppPaywallBinding

// Function reference to the reflector's bind(Fragment).
class BindingFunction(
    private val receiver: ViewBindingReflector<FragmentGoToMainAppPaywallBinding>
) : (Fragment) -> FragmentGoToMainAppPaywallBinding {
    override fun invoke(p0: Fragment): FragmentGoToMainAppPaywallBinding = receiver.bind(p0)
}
