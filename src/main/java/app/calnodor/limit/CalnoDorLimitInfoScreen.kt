/*
 * Navigation screen that builds the limit info fragment and registers it under a fixed fragment
 * tag.
 */
package app.calnodor.limit

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.models.deals.limit.CalnoDorLimitInfoFragment

class CalnoDorLimitInfoScreen : FragmentScreen() {
    override fun createFragment() = CalnoDorLimitInfoFragment()

    override fun getFragmentTag(): String = "demo_deals_limit_info_fragment"
}
