/*
 * Navigation entry for the not-enough-money screen, passing the required amount into each fragment
 * it creates under a fixed tag.
 */
package com.mimenex.trading.modules.trading

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class NotEnoughMoneyScreen(private val requiredMoney: Long) : FragmentScreen() {

    override fun getFragmentTag(): String {
        return "not_enough_money_fragment"
    }

    override fun createFragment(): Fragment {
        return NotEnoughMoneyFragment.newInstance(requiredMoney)
    }

}
