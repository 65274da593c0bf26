/*
 * Holds the visibility flags and display data for an invite-friend screen. Each nullable stat
 * object sits beside its own visibility flag.
 */
package invitefriend3

import app.invitefriend.rules.ReferralStatVo
import app.invitefriend.ui.InviteFriendReferrerStatVO

data class InviteFriendScreenVO(
    val isHeaderVisible: Boolean,
    val isShareLinkVisible: Boolean,
    val isReferrerFinishVisible: Boolean,
    val isReferrerStatVisible: Boolean,
    val inviteFriendReferrerStatVO: InviteFriendReferrerStatVO?,
    val isReferralStatVisible: Boolean,
    val inviteFriendReferralStatVO: ReferralStatVo?,
    val isDepositVisible: Boolean,
    val depositLabelText: String,
)
