/*
 * Maps one referrer stat with the graph's mapper for a gold status and for a VIP status. The
 * reward line carries the payout of that status, and the progress lines are pairs of counts. Only
 * the status differs between the two calls; the rules and the stat stay the same.
 */
package app.invitefriend.ui

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferrerStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendRulesInfo
import com.mimenex.trading.data.types.status.UserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The invite-friend referrer stats (AppGraph.inviteFriendReferrerStatMapper): the reward of the user's
 * status, the VIP teaser only below VIP, and the used-payout / deposit / turnover progress counts.
 */
@RunWith(AppHostRunner::class)
class InviteFriendReferrerStatMapperTest {

    /**
     * Builds a status in which only the name varies; the other fields are fixed.
     */
    private fun status(name: String) = UserStatus(name, "permanent", null, null, null)

    @Test
    fun statsShowTheStatusRewardAndTheProgressCounts() {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val mapper = graph.inviteFriendReferrerStatMapper
        // The standard and VIP payouts are distinct, so the reward text shows which one the status
        // picked.
        val rules = InviteFriendRulesInfo(standardPayoutsPerPerson = 1_000, vipPayoutsPerPerson = 5_000, payoutsLimit = 10)
        val stat = InviteFriendReferrerStat(registrationsCount = 5, firstDepositCount = 2, turnoverCount = 1,
            availablePayoutsCount = 3, receivedMoney = 7_000)

        val gold = mapper.mapReferrerStat(status("gold"), rules, stat)
        // For a non-VIP status the reward is the standard payout, and the VIP teaser is shown.
        assertTrue(gold.currentStatusRewardText.contains(graph.moneyFormatter.formatAmount(1_000)))
        assertTrue(gold.isVipStatusRewardVisible)
        // The denominator is the payout limit of 10 from the rules.
        assertEquals("7/10", gold.rewardCountProgressText)
        // First deposits over registrations: 2 of 5.
        assertEquals("2/5", gold.firstDepositCountText)
        // Turnovers over first deposits: 1 of 2.
        assertEquals("1/2", gold.turnoverCountText)

        val vip = mapper.mapReferrerStat(status("vip"), rules, stat)
        assertTrue(vip.currentStatusRewardText.contains(graph.moneyFormatter.formatAmount(5_000)))
        // For VIP the reward comes from the VIP payout, and the teaser is hidden.
        assertFalse(vip.isVipStatusRewardVisible)
    }
}
