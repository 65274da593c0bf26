/*
 * Turns a ViewBindingReflector into a (Fragment) -> ViewBinding function; invoke casts the
 * receiver and returns whatever its bind produces for the given fragment.
 */
package com.mimenex.trading.modules.trading.assets

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

/** Function reference to [ViewBindingReflector.bind]. */
class BindFunctionReference(private val receiver: Any) : (Fragment) -> ViewBinding {
  override fun invoke(fragment: Fragment): ViewBinding =
      (receiver as ViewBindingReflector<*>).bind(fragment)
}
