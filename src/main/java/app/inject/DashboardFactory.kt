package app.inject

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.dashboard.main.DashboardFragment

/**
 * The dashboard tab's screen: each call makes a new dashboard fragment.
 */
class DashboardFactory : FragmentScreen() {
    override fun createFragment() = DashboardFragment()

    override fun getScreenName() = "dashboard_fragment"
}
