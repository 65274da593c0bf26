package com.mimenex.trading.modules.authorization.welcome

import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import ypTwfm1Svq.LK4IOHuBqqYKTl1JGu2O2aS

/**
 * Wraps reflector binding as a function, so any given Fragment can be bound through one call.
 */
class WelcomeStoriesBindingFunction(private val reflector: ViewBindingReflector) :
    (Fragment) -> LK4IOHuBqqYKTl1JGu2O2aS {
    override fun invoke(fragment: Fragment): LK4IOHuBqqYKTl1JGu2O2aS = reflector.bind(fragment)
}
