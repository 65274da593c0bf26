package app.tournament.rebuy

import androidx.fragment.app.Fragment
import BraneVo.Banner
import com.mimenex.trading.modules.trading.tournaments.rebuy.RebuyBannerFragment

class RebuyBannerProvider : Banner(priority = 1) {

    /**
     * Property getter, so every read builds a new RebuyBannerFragment instance.
     */
    override fun getKey(): String = "rebuy_banner_fragment"

    override val fragment: Fragment
        get() = RebuyBannerFragment()
}
