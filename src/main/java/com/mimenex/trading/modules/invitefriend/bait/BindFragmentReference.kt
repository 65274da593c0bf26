package com.mimenex.trading.modules.invitefriend.bait

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

// Bound reference to ViewBindingReflector.bind, used to create the fragment's view binding
class BindFragmentReference(private val receiver: Any?) : (Fragment) -> ViewBinding {
    override fun invoke(p0: Fragment): ViewBinding {
        // Fails with ClassCastException when the receiver is not a ViewBindingReflector; the bound
        // receiver does the binding.
        return (receiver as ViewBindingReflector<*>).bindFragment(p0)
    }
}
