/*
 * Builds the profile screen's view object from the passport profile, the settings-badge flag and
 * the user status. The status label and icon are both looked up by the status name.
 */
package app.profile.menu

import app.status.StatusResources
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.status.UserStatus
import app.invitefriend.button.InviteFriendProfileButtonVO

class ProfileViewObjectMapper(
    private val statusMapper: StatusResources
) {

    fun toProfileViewObject(
        profile: PassportProfile?,
        isSettingsBadgeVisible: Boolean,
        userStatus: UserStatus,
        inviteFriendProfileButtonVO: InviteFriendProfileButtonVO,
    ): ProfileVO {
        // Header is empty without a profile, the email when firstName is null or empty, else both
        // names joined by a space: "Ann" and "Lee" give "Ann Lee".
        return ProfileVO(
            header = if (profile == null) {
                ""
            } else if (profile.firstName.isNullOrEmpty()) {
                profile.email
            } else {
                "${profile.firstName} ${profile.lastName}"
            },
            isSettingsBadgeVisible = isSettingsBadgeVisible,
            statusName = statusMapper.getStatusLabel(userStatus.name),
            statusIcon = statusMapper.getStatusDrawable(userStatus.name),
            inviteFriendProfileButtonVO = inviteFriendProfileButtonVO,
        )
    }

}
