/*
 * Navigation screen for the invite-friend security-check info view, built with the kind of check
 * to show.
 */
package app.invitefriend3

import androidx.fragment.app.Fragment
import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoFragment
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoFragment.CheckInfoType

class InviteFriendSecurityCheckFragmentFactory(
    private val type: CheckInfoType
) : FragmentScreen() {

    /**
     * The type passed to the constructor is fixed for this screen, so every fragment it creates
     * gets that same type.
     */
    override fun createFragment(): Fragment =
        InviteFriendSecurityCheckInfoFragment.newInstance(type)

    /**
     * The tag is the same for every CheckInfoType.
     */
    override fun getFragmentTag(): String =
        "invite_friend_security_check_fragment"
}
