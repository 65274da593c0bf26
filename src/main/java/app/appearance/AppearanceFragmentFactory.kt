package app.appearance

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.appearance.AppearanceFragment

/**
 * Screen that creates the appearance fragment under its own tag.
 */
class AppearanceFragmentFactory : FragmentScreen() {
    /**
     * Each call returns a new fragment instance under a fixed tag.
     */
    override fun createFragment(): AppearanceFragment = AppearanceFragment()
    override fun getFragmentTag(): String = "appearance_fragment"
}
