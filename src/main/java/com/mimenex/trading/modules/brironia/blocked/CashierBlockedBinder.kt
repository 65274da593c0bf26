/*
 * Wraps a view-binding reflector as a plain Fragment-to-binding function for the blocked-cashier
 * layout.
 */
package com.mimenex.trading.modules.brironia.blocked

import androidx.fragment.app.Fragment
import com.mimenex.trading.databinding.FragmentCashierBlockedBinding
import ui.binding.ViewBindingReflector

class CashierBlockedBinder(
    private val reflector: ViewBindingReflector<FragmentCashierBlockedBinding>
) : (Fragment) -> FragmentCashierBlockedBinding {

    /**
     * The result is whatever the reflector's bind gives for this fragment.
     */
    override fun invoke(fragment: Fragment): FragmentCashierBlockedBinding {
        return reflector.bind(fragment)
    }
}
