/*
 * Navigation screen that creates a new InviteFriendFragment on every createFragment call and
 * labels it with a constant tag.
 */
package app.invitefriend3

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.invitefriend.screen.InviteFriendFragment

class InviteFriendFragmentFactory : FragmentScreen() {

    override fun createFragment(): InviteFriendFragment =
        InviteFriendFragment()

    override fun getFragmentTag(): String =
        "invite_friend_fragment"
}
