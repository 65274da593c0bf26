/*
 * Adapts a view-binding reflector into a plain function from a fragment to its binding, delegating
 * each call to the reflector.
 */
package com.mimenex.trading.modules.trading

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class NotEnoughMoneyBindingRef(
    private val reflector: ViewBindingReflector<*>,
) : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        return reflector.bind(fragment)
    }

}
