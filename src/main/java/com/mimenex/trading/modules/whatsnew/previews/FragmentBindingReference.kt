/*
 * Wraps a ViewBindingReflector as a function from Fragment to ViewBinding; each call passes the
 * fragment to bind and returns the result.
 */
package com.mimenex.trading.modules.whatsnew.previews

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class FragmentBindingReference(
    receiver: ViewBindingReflector<*>
): Function1<Fragment, ViewBinding> {

    private val receiver = receiver

    override fun invoke(
        p1: Fragment
    ): ViewBinding {
        return receiver.bind(p1)
    }
}
