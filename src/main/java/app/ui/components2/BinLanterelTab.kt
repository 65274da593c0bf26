/*
 * Describes one LanterelTab: a fixed tag and its fragment factory.
 */
package app.ui.components2

import com.mimenex.trading.modules.trading.lanterel.BinLanterelFragment

class BinLanterelTab : LanterelTab {
    override val tag = FRAGMENT_TAG
    /**
     * Builds a new fragment on each call.
     */
    override fun createFragment() = BinLanterelFragment()

    companion object {
        const val FRAGMENT_TAG = "bin_lanterel_fragment"
    }
}
