/*
 * Exposes the lottery ticket groups fragment as a navigation screen with a new fragment instance
 * and a fixed tag.
 */
package app.lottery.ticketgroups

import com.mimenex.trading.modules.lottery.ticketGroups.LotteryTicketGroupsFragment
import app.navigation.FragmentScreen

class LotteryTicketGroupsScreen : FragmentScreen() {
    override fun createFragment(): LotteryTicketGroupsFragment = LotteryTicketGroupsFragment()

    override fun getFragmentTag(): String = "lottery_ticket_groups_fragment"
}
