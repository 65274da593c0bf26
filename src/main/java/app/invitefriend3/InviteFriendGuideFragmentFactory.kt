/*
 * Navigation screen for the invite-friend guide: each createFragment call returns a new
 * InviteFriendGuideFragment, tagged with a fixed string.
 */
package app.invitefriend3

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.invitefriend.guide.InviteFriendGuideFragment

class InviteFriendGuideFragmentFactory : FragmentScreen() {

    override fun createFragment(): InviteFriendGuideFragment =
        InviteFriendGuideFragment()

    override fun getFragmentTag(): String =
        "invite_friend_guide_fragment"
}
