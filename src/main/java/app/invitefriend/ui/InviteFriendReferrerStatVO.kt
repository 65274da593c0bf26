/*
 * Holds the prepared invite-friend texts and the VIP-line visibility flag for the screen to bind
 * as they are.
 */
package app.invitefriend.ui

/**
 * CharSequence fields may carry color spans; String fields are plain text.
 */
data class InviteFriendReferrerStatVO(
    val currentStatusRewardText: String,
    val vipStatusRewardText: CharSequence,
    val isVipStatusRewardVisible: Boolean,
    val rewardMoneyProgressText: CharSequence,
    val rewardCountProgressText: String,
    val registrationsCountText: String,
    val firstDepositCountText: String,
    val turnoverCountText: String
)
