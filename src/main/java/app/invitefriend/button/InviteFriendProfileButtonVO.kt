/*
 * Holds whether the invite-friend profile button and its badge are shown.
 */
package app.invitefriend.button

data class InviteFriendProfileButtonVO(
    val isVisible: Boolean,
    val isBadgeVisible: Boolean,
)
