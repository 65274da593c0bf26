/*
 * Adapts a ViewBindingReflector into a plain Fragment-to-ViewBinding function, so a fragment's
 * views can be bound by calling it like a lambda.
 */
package com.mimenex.trading.modules.paywall.processing

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class ProcessingDepositFragmentBindFunction(private val receiver: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {
  override fun invoke(p1: Fragment): ViewBinding = receiver.bind(p1)
}
