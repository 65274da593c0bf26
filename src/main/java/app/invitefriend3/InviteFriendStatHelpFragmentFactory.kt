/*
 * Navigation screen for the stat help view: each call produces a new InviteFriendStatHelpFragment,
 * which is tagged with a constant string.
 */
package app.invitefriend3

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.invitefriend.screen.referrer.help.InviteFriendStatHelpFragment

class InviteFriendStatHelpFragmentFactory : FragmentScreen() {

    override fun createFragment(): InviteFriendStatHelpFragment =
        InviteFriendStatHelpFragment()

    override fun getFragmentTag(): String =
        "invite_friend_stat_help_fragment"
}
