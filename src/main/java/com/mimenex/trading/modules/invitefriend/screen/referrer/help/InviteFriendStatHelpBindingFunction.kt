/*
 * Adapts a ViewBindingReflector into a plain (Fragment) -> ViewBinding function, so each call
 * binds the given fragment through the reflector.
 */
package com.mimenex.trading.modules.invitefriend.screen.referrer.help

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class InviteFriendStatHelpBindingFunction(
    private val reflector: ViewBindingReflector<*>
) : (Fragment) -> ViewBinding {

    override fun invoke(p0: Fragment): ViewBinding {
        return reflector.bind(p0)
    }

}
