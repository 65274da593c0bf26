/*
 * Navigation screen that creates CashbackFragment with its from value; every instance returns the
 * same screen key, whatever from holds.
 */
package com.mimenex.trading.modules.cashback.main

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class CashbackKey(private val from: String) : FragmentScreen() {
    override fun createFragment(): Fragment =
        CashbackFragment.newInstance(from = from)

    override fun screenKey(): String = "cashback_fragment"

}
