/*
 * Registers the upgrade-status banner under a fixed key and builds a new UpgradeStatusFragment on
 * every getFragment call.
 */
package app.upgrade

import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.trading.lanterel.upgradestatus.UpgradeStatusFragment
import BraneVo.Banner

internal class UpgradeStatusTab : Banner() {

    override fun getKey(): String = "upgrade_status_fragment"

    override fun getFragment(): Fragment = UpgradeStatusFragment()
}
