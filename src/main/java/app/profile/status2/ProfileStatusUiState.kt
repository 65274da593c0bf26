package app.profile.status2

import compose.ext.Identifiable

/**
 * Status screen content plus whether the upgrade button is shown.
 */
data class ProfileStatusUiState(
    val listItems: List<Identifiable>,
    val isUpgradeButtonVisible: Boolean,
)

/** The status tabs row of the status list, under the name the compose screen imports. */
typealias ProfileStatusTabsItem = RalleTia.StatusTabsVO
