package app.lanterel

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.lanterel.main.ComposeLanterelFragment

class LanterelFragmentScreen : FragmentScreen() {

    override fun createFragment(): ComposeLanterelFragment = ComposeLanterelFragment()

    /**
     * The key is a fixed string, so every instance reports the same key.
     */
    override fun getScreenKey(): String = "compose_lanterel_fragment"
}
