package profilestatus.main

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment

/**
 * The account tab's root screen: the profile with balance and status sections.
 */
class ProfileScreen : FragmentScreen() {
    override fun getScreenKey(): String = "profile_status_fragment"

    override fun createFragment(): ProfileStatusFragment = ProfileStatusFragment()

    // one screen, whichever instance: the tab list, rebuilt on each status or badge change, keeps the same account tab
    override fun equals(other: Any?) = other is ProfileScreen
    override fun hashCode() = javaClass.name.hashCode()
}
