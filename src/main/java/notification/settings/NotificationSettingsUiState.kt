/*
 * Holds the identifiable list items that mapToUiState builds from the settings state.
 */
package notification.settings

import compose.ext.Identifiable

data class NotificationSettingsUiState(
    val listItems: List<Identifiable>,
)
