/*
 * Adapts a ViewBindingReflector into a Fragment-to-ViewBinding function by passing each fragment
 * to its bind method.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.screen

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class HallOfFameBindFunction(private val receiver: ViewBindingReflector<*>) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return receiver.bind(fragment)
    }
}
