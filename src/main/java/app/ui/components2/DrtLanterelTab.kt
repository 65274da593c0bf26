package app.ui.components2

import com.mimenex.trading.modules.drt.lanterel.DrtLanterelFragment

class DrtLanterelTab : LanterelTab {
    override val tag = FRAGMENT_TAG
    override fun createFragment() = DrtLanterelFragment()

    companion object {
        // Constant, so the tag can be read without a DrtLanterelTab instance.
        const val FRAGMENT_TAG = "drt_lanterel_fragment"
    }
}
