/*
 * Wraps a view-binding reflector as a plain Fragment-to-binding function for the bonus-info
 * layout.
 */
package com.mimenex.trading.modules.brironia.bonus

import androidx.fragment.app.Fragment
import com.mimenex.trading.databinding.FragmentCashierBonusInfoBinding
import ui.binding.ViewBindingReflector

class CashierBonusInfoBinder(
    private val reflector: ViewBindingReflector<FragmentCashierBonusInfoBinding>
) : (Fragment) -> FragmentCashierBonusInfoBinding {

    /**
     * The result is whatever the reflector's bind gives for this fragment.
     */
    override fun invoke(fragment: Fragment): FragmentCashierBonusInfoBinding {
        return reflector.bind(fragment)
    }
}
