/*
 * Casts the held receiver to ViewBindingReflector each time it is invoked and returns the
 * ViewBinding that its bind creates for the given fragment.
 */
package com.mimenex.trading.modules.invitefriend.screen.referral.security

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class BindFunction(private val receiver: Any) : Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        return (receiver as ViewBindingReflector<*>).bind(fragment)
    }
}
