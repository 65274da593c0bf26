/*
 * Wraps a ViewBindingReflector as a Fragment-to-ViewBinding function whose invoke just hands the
 * fragment to the reflector's bind.
 */
package com.mimenex.trading.modules.balance.transactions.detail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class FragmentBindingFunction(private val callable: ViewBindingReflector<*>) :
    (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return callable.bind(fragment)
    }
}
