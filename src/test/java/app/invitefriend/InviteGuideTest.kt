/*
 * Checks the invite guide mapper from the app graph. toGuideScreenVO builds the guide text from a
 * string resource filled with the formatted required deposit, and shows the deposit step depending
 * on that amount.
 */
package app.invitefriend

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.invitefriend.InviteFriendRulesInfo
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus
import invitefriend3.InviteFriendData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The invite guide ("how it works") - the deposit step shows only while a deposit is still required, with
 * the required amount in its text.
 */
@RunWith(AppHostRunner::class)
class InviteGuideTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    @Test
    fun theDepositStepShowsOnlyWhileADepositIsRequired() {
        val mapper = root.graph.inviteFriendGuideMapper
        // One status and rules value shared by both calls, so only the required amount differs
        // between them.
        val data = InviteFriendData(InviteFriendStatus(true, false, false, true), InviteFriendRulesInfo(1_000, 2_000, 10), null, null, null)

        val required = mapper.toGuideScreenVO(data, requiredDepositAmount = 5_000)
        // The expected text is built with the same resource and money formatter, so the check
        // holds whatever format the locale gives.
        assertEquals(InviteFriendGuideScreenVO(
            root.context.getString(R.string.if_invitation_free_text, root.graph.moneyFormatter.formatAmount(5_000)), true, true), required)

        // With a required amount of zero, the same data hides the deposit step.
        assertEquals(false, mapper.toGuideScreenVO(data, requiredDepositAmount = 0).isDepositVisible)
    }
}
