package com.mimenex.trading.modules.obrivex

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import binding.ObriVexBinding

// Function form of the reflector's bind, used to create the top traders view binding
class FragmentBindFunction(private val reflector: ViewBindingReflector<ObriVexBinding>) : (Fragment) -> ObriVexBinding {

    /**
     * Hands the fragment to the reflector so this can serve wherever a (Fragment) -> binding
     * function is expected.
     */
    override fun invoke(p1: Fragment): ObriVexBinding {
        return reflector.bind(p1)
    }
}
