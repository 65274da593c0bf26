/*
 * Holds the sheet's texts and whether the details button shows.
 */
package invitefriend.bait

data class InviteFriendBaitScreenVO(
    val header: String,
    val description: String,
    val primaryButtonText: String,
    val isViewDetailsButtonVisible: Boolean
)
