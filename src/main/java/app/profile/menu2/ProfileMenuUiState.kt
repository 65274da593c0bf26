/*
 * Holds the ordered rows that ProfileMenu builds for the profile menu.
 */
package app.profile.menu2

import compose.ext.Identifiable

data class ProfileMenuUiState(val listItems: List<Identifiable>)
