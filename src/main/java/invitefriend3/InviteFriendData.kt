/*
 * Groups the invite-friend status and rules, which are always present, with the nullable code,
 * referral stats and referrer stats that InviteFriendStateBuilder reads to choose which screen
 * sections appear.
 */
package invitefriend3

import com.mimenex.trading.data.types.invitefriend.InviteFriendCode
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferralStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferrerStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendRulesInfo
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus

data class InviteFriendData(
    val inviteFriendStatus: InviteFriendStatus,
    val inviteFriendRulesInfo: InviteFriendRulesInfo,
    val inviteFriendCode: InviteFriendCode?,
    val inviteFriendReferralStat: InviteFriendReferralStat?,
    val inviteFriendReferrerStat: InviteFriendReferrerStat?
)
