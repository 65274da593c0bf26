package com.mimenex.trading.modules.whatsnew.post

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

/**
 * Invoke [ViewBindingReflector.bind] by passing the [fragment] and return the result.
 */
class BindFragmentFunction(private val receiver: ViewBindingReflector<*>) :
  (Fragment) -> ViewBinding {
  /**
   * Returns whatever binding the reflector produces; no caching or null check happens here.
   */
  override fun invoke(fragment: Fragment): ViewBinding {
    return receiver.bind(fragment)
  }
}
