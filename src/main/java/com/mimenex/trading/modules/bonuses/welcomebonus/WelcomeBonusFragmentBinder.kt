/*
 * Wraps a ViewBindingReflector as a plain function from Fragment to ViewBinding, so a caller binds
 * a fragment's views by invoking it.
 */
package com.mimenex.trading.modules.bonuses.welcomebonus

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class WelcomeBonusFragmentBinder(private val receiver: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return receiver.bind(fragment)
    }
}
