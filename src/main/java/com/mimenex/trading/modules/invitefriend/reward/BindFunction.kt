/*
 * Turns a receiver into a Fragment-to-ViewBinding function by casting it to ViewBindingReflector
 * and calling its bind; any other receiver type throws ClassCastException.
 */
package com.mimenex.trading.modules.invitefriend.reward

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class BindFunction(private val receiver: Any) : Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        return (receiver as ViewBindingReflector<*>).bind(fragment)
    }
}
