/*
 * Navigation screen that builds a new ObriVexFragment on each createFragment call, under a fixed
 * tag.
 */
package app.obrivex

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.obrivex.ObriVexFragment

class ObriVexScreenFactory : FragmentScreen() {
    override fun createFragment(): ObriVexFragment {
        return ObriVexFragment()
    }

    override fun getTag(): String = "top_traders_fragment"
}
