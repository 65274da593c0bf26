/*
 * Adapts a ViewBindingReflector into a plain function from a Fragment to its ViewBinding, passing
 * every call to bind.
 */
package com.mimenex.trading.modules.trading.charts.timeframe

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

public class TimeFrameBindingReference(
  private val receiver: ViewBindingReflector<*>,
) : (Fragment) -> ViewBinding {
  override fun invoke(p0: Fragment): ViewBinding = receiver.bind(p0)
}
