/*
 * Section header row: a string resource, typed HEADER by default.
 */
package profile.menu

import androidx.annotation.StringRes

data class HeaderMenuListItem(
    @StringRes val textRes: Int,
    override val itemType: MenuItemType = MenuItemType.HEADER,
) : MenuListItem
