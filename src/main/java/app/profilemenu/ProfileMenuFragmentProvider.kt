/*
 * Supplies the profile menu fragment to navigation under a fixed screen key, creating a new one
 * per request.
 */
package app.profilemenu

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.dashboard.profileMenu.ProfileMenuFragment

class ProfileMenuFragmentProvider : FragmentScreen() {
    override fun getScreenKey(): String = "profile_menu_fragment"
    override fun createFragment(): ProfileMenuFragment {
        return ProfileMenuFragment()
    }
}
