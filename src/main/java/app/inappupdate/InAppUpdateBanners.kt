/*
 * Builds the in-app update banners once, when the object is first used, and exposes them as
 * MenuItemState values. One private builder fixes the id, start icon, title and text style. The
 * three banners therefore differ only in description and end icon.
 */
package app.inappupdate

import android.graphics.Color
import resources.resSource
import com.mimenex.trading.R
import components.menu.MenuListItem
import components.menu.MenuListItem.EndIconColor
import components.menu.TabSelectionEvent
import profile.menu2.MenuItemState

object InAppUpdateBanners {
    /**
     * Each call gets a new empty TabSelectionEvent as data. endIconRes defaults to null, so the
     * downloading banner has no end icon and keeps the default colour.
     */
    private fun createBanner(
        descriptionRes: Int,
        endIconRes: Int? = null,
        endIconColor: EndIconColor = EndIconColor.IconSecondaryActive,
    ) = MenuListItem(
        id = "InAppUpdate",
        startIconRes = R.drawable.ic_update_app,
        title = resSource(R.string.updates_available_title),
        description = resSource(descriptionRes),
        textStyle = MenuListItem.TextStyle2.H4,
        data = object : TabSelectionEvent {},
        endIconRes = endIconRes,
        endIconColor = endIconColor,
    )

    private val updateAvailableBanner: MenuListItem = createBanner(
        descriptionRes = R.string.get_improved_version,
        endIconRes = R.drawable.ic_attention,
        endIconColor = EndIconColor.Custom(Color.YELLOW),
    )

    private val downloadingBanner: MenuListItem = createBanner(
        descriptionRes = R.string.downloading
    )

    private val tapToInstallBanner: MenuListItem = createBanner(
        descriptionRes = R.string.tap_to_install,
        endIconRes = R.drawable.ic_check_circle,
        endIconColor = EndIconColor.Custom(Color.GREEN),
    )

    /**
     * This item has null progress. Entries in banners are copies of it, so they keep null progress
     * unless the copy sets one. For example, the red and tap-to-install entries stay at null,
     * while the downloading entries use 0, 33 or 96.
     */
    val bannerItem = MenuItemState(
        menuListItem = updateAvailableBanner,
        progress = null,
    )

    // Every banner state: available, red-marked, downloading at several progress values, and ready to install.
    val banners: List<MenuItemState> = listOf(
        bannerItem,
        bannerItem.copy(menuListItem = updateAvailableBanner.copy(endIconColor = EndIconColor.Custom(Color.RED))),
        bannerItem.copy(menuListItem = downloadingBanner, progress = 0),
        bannerItem.copy(menuListItem = downloadingBanner, progress = 33),
        bannerItem.copy(menuListItem = downloadingBanner, progress = 96),
        bannerItem.copy(menuListItem = tapToInstallBanner),
    )
}
