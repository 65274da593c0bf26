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

/** The compose trading room screen (shown while its feature flag is on): [LanterelFragmentScreen]. */
typealias TraderRoomScreen = LanterelFragmentScreen

/** The tab-type provider that always answers the lanterel tab. */
typealias DefaultLanterelTabTypeProvider = S7gD8B2QutjMYmBjV78Sejo0eFr.LanterelTabTypeProvider
