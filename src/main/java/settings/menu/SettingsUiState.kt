/*
 * Settings screen state holding its list of identifiable items.
 */
package settings.menu

import compose.ext.Identifiable

data class SettingsUiState(val listItems: List<Identifiable>)
