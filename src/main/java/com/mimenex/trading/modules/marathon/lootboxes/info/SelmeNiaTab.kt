/*
 * Navigation screen for the prize tab: it holds the prize list and builds the fragment through
 * CaldeRiaInfoFragment.createFragment under a fixed tag.
 */
package com.mimenex.trading.modules.marathon.lootboxes.info

import androidx.fragment.app.Fragment
import app.text.styling.TextSource
import app.navigation.FragmentScreen

internal class SelmeNiaTab(private val prizes: List<TextSource>) : FragmentScreen() {
    override fun getFragmentTag(): String =
        "marathon_lootbox_info_fragment"

    override fun createFragment(): Fragment = CaldeRiaInfoFragment.createFragment(prizes)
}
