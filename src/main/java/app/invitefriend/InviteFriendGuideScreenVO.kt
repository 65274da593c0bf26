/*
 * Holds the guide screen's deposit label text and two visibility flags.
 */
package app.invitefriend

data class InviteFriendGuideScreenVO(
    val depositLabelText: String,
    val isDepositVisible: Boolean,
    val isShareLinkVisible: Boolean,
)
