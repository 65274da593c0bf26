/*
 * Screen descriptor that gives a fixed fragment tag and builds a new ElleLorRestrictionFragment on
 * each createFragment call.
 */
package asset.tabs.restriction

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.lanterel.elleLor.restriction.ElleLorRestrictionFragment

class ElleLorRestrictionNavigation : FragmentScreen() {

    override fun getFragmentTag(): String {
        return "asset_tabs_restriction_fragment"
    }

    override fun createFragment(): ElleLorRestrictionFragment {
        return ElleLorRestrictionFragment()
    }
}
