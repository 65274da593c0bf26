/*
 * Wraps a view-binding reflector as a plain Fragment-to-binding function for the coupon layout.
 */
package com.mimenex.trading.modules.brironia.coupon

import androidx.fragment.app.Fragment
import com.mimenex.trading.databinding.FragmentCashierCouponBinding
import ui.binding.ViewBindingReflector

class CashierCouponBinder(
    private val reflector: ViewBindingReflector<FragmentCashierCouponBinding>
) : (Fragment) -> FragmentCashierCouponBinding {

    /**
     * The result is whatever the reflector's bind gives for this fragment.
     */
    override fun invoke(fragment: Fragment): FragmentCashierCouponBinding {
        return reflector.bind(fragment)
    }
}
