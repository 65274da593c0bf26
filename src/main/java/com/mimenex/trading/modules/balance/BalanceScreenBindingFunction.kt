/*
 * Adapts a binding reflector into a fragment-to-binding function, so callers that need a lambda
 * can bind through it.
 */
package com.mimenex.trading.modules.balance

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class BalanceScreenBindingFunction(private val reflector: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return reflector.bind(fragment)
    }
}
