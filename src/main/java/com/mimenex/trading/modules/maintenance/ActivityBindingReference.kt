/*
 * Adapts a ViewBindingReflector into a plain function from ComponentActivity to ViewBinding.
 * Invoking it calls callBindActivity, which returns whatever the receiver's bind produces for that
 * activity.
 */
package com.mimenex.trading.modules.maintenance

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

/* Function reference to ViewBindingReflector.bind */
class ActivityBindingReference(
    private val receiver: ViewBindingReflector<*>
) : (ComponentActivity) -> ViewBinding {

    fun callBindActivity(activity: ComponentActivity): ViewBinding {
        return receiver.bind(activity)
    }

    override fun invoke(p1: ComponentActivity): ViewBinding {
        return this.callBindActivity(p1)
    }
}
