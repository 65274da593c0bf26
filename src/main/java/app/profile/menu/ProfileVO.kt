/*
 * Holds the values the profile screen shows: header text, badge flag, status label and icon, and
 * invite button.
 */
package app.profile.menu

import android.graphics.drawable.Drawable
import app.invitefriend.button.InviteFriendProfileButtonVO

data class ProfileVO(
    val header: String,
    val isSettingsBadgeVisible: Boolean,
    val statusName: String,
    val statusIcon: Drawable,
    val inviteFriendProfileButtonVO: InviteFriendProfileButtonVO,
)
