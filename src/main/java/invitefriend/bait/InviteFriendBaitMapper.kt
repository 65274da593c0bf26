/*
 * Maps a user status and a referral flag to the invite-friend sheet's texts and details-button
 * visibility. The referral-with-free flag is checked first, then standard or gold, then VIP and
 * above.
 */
package invitefriend.bait

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isGold
import com.mimenex.trading.data.types.status.isStandard
import com.mimenex.trading.data.types.status.isVipAtLeast

class InviteFriendBaitMapper(private val context: Context) {
    /**
     * The first matching branch wins, so the order of these checks matters. A status that matches
     * no branch throws IllegalStateException from error.
     */
    fun createScreenVO(
        userStatus: UserStatus,
        isReferralWithFreeStatus: Boolean
    ): InviteFriendBaitScreenVO {
        return with(context) {
            when {
                // This is the reward variant, and it is the only one with the details button
                // hidden.
                isReferralWithFreeStatus -> InviteFriendBaitScreenVO(
                    header = getString(R.string.if_bottomsheet_3_title),
                    description = getString(R.string.if_bottomsheet_3_text),
                    primaryButtonText = getString(R.string.if_button_reward),
                    isViewDetailsButtonVisible = false
                )
                userStatus.isStandard || userStatus.isGold -> InviteFriendBaitScreenVO(
                    header = getString(R.string.if_bottomsheet_1_title),
                    description = getString(R.string.if_bottomsheet_1_text),
                    primaryButtonText = getString(R.string.if_button_share),
                    isViewDetailsButtonVisible = true
                )
                // This branch is reached only when the status is neither standard nor gold.
                userStatus.isVipAtLeast -> InviteFriendBaitScreenVO(
                    header = getString(R.string.if_bottomsheet_2_title),
                    description = getString(R.string.if_bottomsheet_2_text),
                    primaryButtonText = getString(R.string.if_button_share),
                    isViewDetailsButtonVisible = true
                )
                else -> error("Unsupported status: $userStatus")
            }
        }
    }
}
