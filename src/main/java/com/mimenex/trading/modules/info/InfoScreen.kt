/*
 * Navigation target that builds an InfoFragment from its title, text and theme flag, which
 * defaults to false; every instance reports the same tag.
 */
package com.mimenex.trading.modules.info

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

data class InfoScreen(
    private val title: String,
    private val text: String,
    private val isDayTheme: Boolean = false,
) : FragmentScreen() {
    override fun getTag(): String = "info_fragment"

    override fun createFragment(): Fragment {
        return InfoFragment.newInstance(title, text, isDayTheme)
    }
}
