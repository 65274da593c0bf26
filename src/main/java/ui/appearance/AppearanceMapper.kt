/*
 * Maps an AppearanceState to the appearance screen's UI state. toUiState builds one AppIconVO per
 * icon, in list order, and passes the whole state to toAppIconVO.
 */
package ui.appearance

import appicon.AppIcon
import appicon.AppIconVO
import appicon.isAvailableFor
import com.mimenex.trading.data.types.status.isGoldAtMost

class AppearanceMapper {
    /**
     * Selection is by equality with selectedAppIcon, so every duplicate of that icon in appIcons
     * shows as selected.
     */
    private fun toAppIconVO(appIcon: AppIcon, state: AppearanceState): AppIconVO {
        return AppIconVO(
            appIcon = appIcon,
            iconRes = appIcon.iconRes,
            nameRes = appIcon.nameRes,
            isSelected = appIcon == state.selectedAppIcon,
            isAvailable = appIcon.isAvailableFor(state.userStatus)
        )
    }

    fun toUiState(state: AppearanceState): AppearanceUiState {
        return AppearanceUiState(
            appIconVOs = state.appIcons.map { toAppIconVO(it, state) },
            isUpgradeToVipVisible = state.userStatus.isGoldAtMost
        )
    }
}
