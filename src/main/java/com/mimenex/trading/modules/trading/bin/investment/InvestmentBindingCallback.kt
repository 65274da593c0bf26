/*
 * Adapts a ViewBindingReflector into a plain Fragment-to-ViewBinding function, so its bind call
 * can be passed where a lambda is expected.
 */
package com.mimenex.trading.modules.trading.bin.investment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class InvestmentBindingCallback(
  private val receiver: ViewBindingReflector<*>
) : (Fragment) -> ViewBinding {
  override fun invoke(fragment: Fragment): ViewBinding {
    return receiver.bind(fragment)
  }
}
