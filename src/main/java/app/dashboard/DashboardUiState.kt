/*
 * Immutable snapshot of the ordered dashboard rows, each an Identifiable item.
 */
package app.dashboard

import compose.ext.Identifiable

data class DashboardUiState(
    val listItems: List<Identifiable>
)
