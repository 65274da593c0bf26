/*
 * Exposes a ViewBindingReflector as a Fragment-to-ViewBinding function, and each call returns
 * reflector.bind for the given fragment.
 */
package com.mimenex.trading.modules.authorization.welcome

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import androidx.viewbinding.ViewBinding

class WelcomeStoriesBindingFunction(private val reflector: ViewBindingReflector<*>) :
    (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = reflector.bind(fragment)
}
