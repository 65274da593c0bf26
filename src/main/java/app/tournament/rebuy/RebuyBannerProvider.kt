/*
 * Supplies a banner with priority 1 under a fixed key, and its fragment is a RebuyBannerFragment.
 */
package app.tournament.rebuy

import androidx.fragment.app.Fragment
import BraneVo.Banner
import com.mimenex.trading.modules.trading.tournaments.rebuy.RebuyBannerFragment

class RebuyBannerProvider : Banner(priority = 1) {

    /**
     * The key is a constant, so every instance returns the same one.
     */
    override fun getKey(): String = "rebuy_banner_fragment"

    /**
     * Every call builds a new RebuyBannerFragment instance.
     */
    override fun getFragment(): Fragment = RebuyBannerFragment()
}
