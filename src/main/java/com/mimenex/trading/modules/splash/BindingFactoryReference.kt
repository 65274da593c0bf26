/*
 * Wraps a ViewBindingReflector as a ComponentActivity-to-ViewBinding function; invoking it returns
 * whatever the reflector's bind yields for that activity.
 */
package com.mimenex.trading.modules.splash

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class BindingFactoryReference(
  private val receiver: ViewBindingReflector<*>
) : Function1<ComponentActivity, ViewBinding> {
  override fun invoke(p0: ComponentActivity): ViewBinding = receiver.bind(p0)
}
