/*
 * Turns a receiver into a Fragment-to-ViewBinding function: invoke casts it to
 * ViewBindingReflector, throwing ClassCastException for any other type, and binds the fragment.
 */
package com.mimenex.trading.modules.trading.tournaments.rebuy

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class BindFunctionReference(private val receiver: Any) : Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        return (receiver as ViewBindingReflector<*>).bind(fragment)
    }
}
