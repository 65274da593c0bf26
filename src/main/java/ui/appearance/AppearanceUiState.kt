/*
 * UI state that AppearanceMapper.toUiState builds from an AppearanceState.
 */
package ui.appearance

import appicon.AppIconVO

data class AppearanceUiState(
    val appIconVOs: List<AppIconVO>,
    val isUpgradeToVipVisible: Boolean
)
