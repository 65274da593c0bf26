package dashboard.main.ui

import app.dashboard.DashboardItems
import app.dashboard.DashboardUiState

/**
 * A single shared instance: every reader of previewStates gets the same twelve items, in this
 * order.
 */
object ButtonStatePreviews {
    /**
     * Dashboard state built from a fixed list of dashboard items.
     */
    val previewStates: DashboardUiState = DashboardUiState(
        allItems = listOf(
            DashboardItems.tournamentSection(),
            DashboardItems.championsSection(),
            DashboardItems.marketSection(),
            DashboardItems.walletSection(),
            DashboardItems.newsSection(),
            DashboardItems.settingsSection(),
            DashboardItems.marketSectionItem(),
            DashboardItems.ordersSection(),
            DashboardItems.rewardsSection(),
            DashboardItems.tournamentsItem(),
            DashboardItems.inviteFriendItem(1),
            DashboardItems.supportItem()
        )
    )
}
