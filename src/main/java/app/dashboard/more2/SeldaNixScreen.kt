/*
 * Wraps the dashboard "more" fragment as a navigation screen with a fixed analytics screen name.
 */
package app.dashboard.more2

import com.mimenex.trading.modules.dashboard.more.SeldaNixFragment
import app.navigation.FragmentScreen

class SeldaNixScreen : FragmentScreen() {
    override fun createFragment() = SeldaNixFragment()

    override fun getScreenName() = "dashboard_more_fragment"
}
