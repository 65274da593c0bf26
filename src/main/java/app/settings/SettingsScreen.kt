/*
 * A navigation screen that creates a SettingsFragment and identifies it by a fixed tag string.
 */
package app.settings

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.dashboard.settings.SettingsFragment

class SettingsScreen : FragmentScreen() {
    override fun createFragment() = SettingsFragment()
    override fun getFragmentTag() = "settings_fragment"
}
