/*
 * Ready-to-render list rows plus a flag for a reload that keeps earlier lootboxes shown.
 */
package marathon.lootboxes

import compose.ext.Identifiable

data class MarathonLootboxesUiState(
    val listItems: List<Identifiable>,
    val isLoadingInBackground: Boolean,
)
