/*
 * Wraps a view binding reflector as a function, so calling the instance with a fragment delegates
 * straight to reflector.bind.
 */
package com.mimenex.trading.modules.authorization.signup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class FragmentBinder(private val reflector: ViewBindingReflector<*>) :
    (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return reflector.bind(fragment)
    }
}
