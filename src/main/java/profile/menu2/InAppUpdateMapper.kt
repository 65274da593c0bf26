/*
 * Turns an in-app update card state into the profile menu row model. toUiModel passes the wrapped
 * card state to two private extensions. One builds the MenuListItem and the other pulls download
 * progress. Each switches on the card subtype, with an else branch for the rest.
 */
package profile.menu2

import app.text.styling.AppResources
import com.mimenex.trading.R
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateState as InAppUpdateCardState
import components.menu.MenuListItem
import components.menu.MenuListItem.EndIconColor
import components.menu.MenuListItem.TextStyle2
import components.menu.TabSelectionEvent

class InAppUpdateMapper {
    fun toUiModel(state: InAppUpdateState): MenuItemState {
        return MenuItemState(
            menuListItem = state.inAppUpdateCardVO.toListItemState(),
            progress = state.inAppUpdateCardVO.extractIconRes()
        )
    }

    /**
     * Only Downloading yields a value, its progressValue; other subtypes give null.
     */
    private fun InAppUpdateCardState.extractIconRes(): Int? = when (this) {
        is InAppUpdateCardState.Downloading -> this.progressValue
        else -> null
    }

    private fun InAppUpdateCardState.toListItemState(): MenuListItem {
        // States without a description leave it null, so the row shows no description.
        val descriptionRes = when (this) {
            is InAppUpdateCardState.AvailableDownload -> this.descriptionRes
            is InAppUpdateCardState.Downloading -> this.descriptionRes
            is InAppUpdateCardState.AvailableInstall -> this.descriptionRes
            else -> null
        }
        // Downloading has no end icon.
        val endIconRes = when (this) {
            is InAppUpdateCardState.AvailableDownload -> this.endIconRes
            is InAppUpdateCardState.AvailableInstall -> this.endIconRes
            else -> null
        }
        // Other subtypes fall back to IconSecondaryActive, so endIconColor is never null.
        val endIconRess = when (this) {
            is InAppUpdateCardState.AvailableDownload -> EndIconColor.Custom(color = this.endIconColor)
            is InAppUpdateCardState.AvailableInstall -> EndIconColor.Custom(color = this.endIconColor)
            else -> EndIconColor.IconSecondaryActive
        }
        // Its id matches InAppUpdateListItem's default id.
        return MenuListItem(
            id = "InAppUpdate",
            startIconRes = R.drawable.ic_update_app,
            title = AppResources.resSource(R.string.updates_available_title),
            textStyle = TextStyle2.H4,
            description = descriptionRes?.run { AppResources.resSource(descriptionRes) },
            endIconRes = endIconRes,
            endIconColor = endIconRess,
            data = object : TabSelectionEvent {},
        )
    }
}
