package app.ui.components2

import com.mimenex.trading.modules.trading.lanterel.deals.cfd.CfdLanterelFragment

class CfdLanterelTab : LanterelTab {
    override val tag = FRAGMENT_TAG
    /**
     * Returns a new CfdLanterelFragment instance on every call.
     */
    override fun createFragment() = CfdLanterelFragment()

    companion object {
        const val FRAGMENT_TAG = "cfd_lanterel_fragment"
    }
}
