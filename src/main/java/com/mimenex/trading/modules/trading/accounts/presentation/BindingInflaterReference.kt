/*
 * Exposes a ViewBindingReflector's bind as a bound one-argument function from Fragment to
 * ViewBinding.
 */
package com.mimenex.trading.modules.trading.accounts.presentation

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector
import kotlin.jvm.internal.FunctionReferenceImpl

class BindingInflaterReference(
  receiver: Any,
) : FunctionReferenceImpl(
  1,
  receiver,
  ViewBindingReflector::class.java,
  "bind",
  "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
  0
), (Fragment) -> Any? {
  /**
   * Any receiver other than a ViewBindingReflector makes this cast throw ClassCastException.
   */
  override fun invoke(p1: Fragment): ViewBinding = (receiver as ViewBindingReflector<*>).bind(p1)
}
