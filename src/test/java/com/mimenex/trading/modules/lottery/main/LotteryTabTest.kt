package com.mimenex.trading.modules.lottery.main

import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.R
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.EngagementRoom
import org.junit.Test
import org.junit.runner.RunWith

/**
 * With the lottery on (the remote flag of the availability built, lottery_26_02_enabled), the trading room's tabs hold the lottery tab first; mimenex://lottery
 * opens it, and the screen takes the server's lottery and requests the user's tickets of it.
 */
@RunWith(AppHostRunner::class)
class LotteryTabTest {

    @Test
    fun theLotteryTabOpensWithTheServersLottery() = EngagementRoom(flags = mapOf("lottery_26_02_enabled" to "true")).use { room ->
        val trading = room.open()
        room.waitFor { trading.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.id == R.id.lotteryTab }

        room.follow("lottery")
        room.waitFor { room.requested("GET", "lottery/v1/lottery/lottery-2602/tickets") }
    }
}
