/*
 * Screen that creates a new SoftUpdateFragment on each createFragment call and names it with a
 * fixed tag.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.update.SoftUpdateFragment
import navigation.FragmentScreen

class SoftUpdateScreen : FragmentScreen() {
    override fun createFragment(): SoftUpdateFragment {
        return SoftUpdateFragment()
    }

    override fun getFragmentTag(): String {
        return "soft_update_fragment"
    }
}
