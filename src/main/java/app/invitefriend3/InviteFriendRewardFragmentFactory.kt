/*
 * Navigation screen for the invite-friend reward view, built with a reward amount.
 */
package app.invitefriend3

import androidx.fragment.app.Fragment
import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.invitefriend.reward.InviteFriendRewardFragment

class InviteFriendRewardFragmentFactory(private val amount: String) : FragmentScreen() {

    /**
     * The amount string goes unchanged to newInstance each time a fragment is created.
     */
    override fun createFragment(): Fragment =
        InviteFriendRewardFragment.newInstance(amount)

    override fun getFragmentTag(): String =
        "invite_friend_reward_fragment"

}
