/*
 * Carries the title text and icon Int that DashboardStatusMapper produces.
 */
package dashboard.status

import app.text.styling.TextSource

data class DashboardStatusUiState(
    val title: TextSource,
    val iconRes: Int
)
