package com.mimenex.trading.modules.deals.detail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

/**
 * receiver must be a ViewBindingReflector, or invoke throws ClassCastException.
 */
class DealDetailBindReference(private val receiver: Any) : Function1<Fragment, ViewBinding> {
    override fun invoke(p1: Fragment): ViewBinding {
        return (receiver as ViewBindingReflector<*>).bind(p1)
    }
}
