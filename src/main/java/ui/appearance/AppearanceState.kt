/*
 * Input for the appearance screen: the user's status, the icons to list and the chosen icon.
 */
package ui.appearance

import appicon.AppIcon
import com.mimenex.trading.data.types.status.UserStatus

data class AppearanceState(
    val userStatus: UserStatus,
    val appIcons: List<AppIcon>,
    val selectedAppIcon: AppIcon
)
