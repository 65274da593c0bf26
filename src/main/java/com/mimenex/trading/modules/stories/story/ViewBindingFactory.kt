/*
 * Adapts a ViewBindingReflector into a function from fragment to binding, passing each call on to
 * the reflector.
 */
package com.mimenex.trading.modules.stories.story

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class ViewBindingFactory(private val reflector: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        return reflector.bind(fragment)
    }

}
