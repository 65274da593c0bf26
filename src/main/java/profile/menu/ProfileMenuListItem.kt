/*
 * One profile menu row: icon, title, optional description, optional title end icon and
 * notification count.
 */
package profile.menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.mimenex.trading.R

/**
 * Only itemType, iconRes and title lack defaults; the count starts hidden and empty.
 */
data class ProfileMenuListItem(
    override val itemType: MenuItemType,
    @DrawableRes val iconRes: Int,
    @ColorRes val iconColorRes: Int = R.color.iconSecondaryActive,
    val title: CharSequence,
    @DrawableRes val titleEndIconRes: Int? = null,
    @ColorRes val titleColorRes: Int = R.color.textPrimary,
    val description: CharSequence? = null,
    val isNotificationCountVisible: Boolean = false,
    val notificationCount: String = ""
) : MenuListItem
