/*
 * Navigation screen for the invite-friend bait view: each createFragment call builds a new
 * InviteFriendBaitFragment, which is identified by a fixed tag.
 */
package app.invitefriend3

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.invitefriend.bait.InviteFriendBaitFragment

class InviteFriendBaitFragmentFactory : FragmentScreen() {

    override fun createFragment(): InviteFriendBaitFragment =
        InviteFriendBaitFragment()

    override fun getFragmentTag(): String =
        "invite_friend_bait_fragment"
}
