/*
 * Navigation screen that creates a RaltaRoFragment for the given ticket type and identifies it by
 * a fixed tag.
 */
package com.mimenex.trading.modules.lottery.tickets

import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.lottery.LotteryTicketType
import app.navigation.FragmentScreen

class RaltaRoScreen(private val ticketsType: LotteryTicketType) : FragmentScreen() {
    override fun createFragment(): Fragment = RaltaRoFragment.newInstance(ticketsType)

    override fun getTag(): String = "lottery_tickets_fragment"
}
