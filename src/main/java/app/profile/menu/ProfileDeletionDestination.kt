/*
 * Opens the profile deletion screen; each call to createFragment returns a new fragment,
 * registered under a fixed tag.
 */
package app.profile.menu

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.deletion.ProfileDeletionFragment

class ProfileDeletionDestination : FragmentScreen() {

    override fun createFragment(): ProfileDeletionFragment {
        return ProfileDeletionFragment()
    }

    override fun getTag(): String {
        return "profile_deletion_fragment"
    }

}
