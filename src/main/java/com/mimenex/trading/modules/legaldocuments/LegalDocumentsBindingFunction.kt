/*
 * Adapts a ViewBindingReflector into a (Fragment) -> ViewBinding function that binds whatever
 * fragment it receives.
 */
package com.mimenex.trading.modules.legaldocuments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector

class LegalDocumentsBindingFunction(
    private val reflector: ViewBindingReflector<*>
) : (Fragment) -> ViewBinding {

    override fun invoke(p0: Fragment): ViewBinding {
        return reflector.bind(p0)
    }

}
