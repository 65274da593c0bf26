/*
 * Checks the texts the graph's inviteFriendBaitMapper builds for the invite sheet from a user
 * status and a pending-reward flag. When the flag is set, the reward title and button apply and no
 * details button is shown. Without it, gold and standard share one text set and premium has
 * another. A free user without a reward gets no sheet and an IllegalStateException instead.
 */
package invitefriend.bait

import android.app.Application
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.UserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The invite "bait" sheet's texts follow the user status; a pending free-status reward wins over all. */
@RunWith(AppHostRunner::class)
class InviteFriendBaitMapperTest {

    /**
     * Getters, so the application and the mapper are looked up on each use.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val mapper get() = (MainComponentProvider.requireValue() as TradingComponent).graph.inviteFriendBaitMapper
    /**
     * Only the status name varies; the other status fields are fixed.
     */
    private fun status(name: String) = UserStatus(name, "permanent", null, null, null)

    @Test
    fun theSheetTextsFollowTheStatusAndAPendingRewardWins() {
        // The pending free-status reward decides the texts even for a vip status.
        val reward = mapper.createScreenVO(status("vip"), isReferralWithFreeStatus = true)
        assertEquals(app.getString(R.string.if_bottomsheet_3_title), reward.header)
        assertEquals(app.getString(R.string.if_button_reward), reward.primaryButtonText)
        assertFalse(reward.isViewDetailsButtonVisible)

        val gold = mapper.createScreenVO(status("gold"), isReferralWithFreeStatus = false)
        assertEquals(app.getString(R.string.if_bottomsheet_1_title), gold.header)
        assertEquals(app.getString(R.string.if_button_share), gold.primaryButtonText)
        assertTrue(gold.isViewDetailsButtonVisible)
        // Standard maps to a value equal to gold's in every field.
        assertEquals(gold, mapper.createScreenVO(status("standard"), isReferralWithFreeStatus = false))

        // Premium differs from gold and standard only in the header checked here.
        assertEquals(app.getString(R.string.if_bottomsheet_2_title),
            mapper.createScreenVO(status("premium"), isReferralWithFreeStatus = false).header)
    }

    @Test
    fun aFreeUserWithoutARewardHasNoSheet() {
        try {
            mapper.createScreenVO(status("free"), isReferralWithFreeStatus = false)
            fail("free status has no bait sheet")
        } catch (e: IllegalStateException) {
            // The exception message names the free status.
            assertTrue(e.message.orEmpty().contains("free"))
        }
    }
}
