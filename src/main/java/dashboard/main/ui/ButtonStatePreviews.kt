/*
 * Supplies one fixed DashboardUiState whose list holds twelve items from the
 * DashboardUiStateMapper companion, imported under the alias DashboardItems.
 * DashboardUiComposables passes this state to showDashboardContent.
 */
package dashboard.main.ui

import app.dashboard.DashboardUiStateMapper.Companion as DashboardItems
import app.dashboard.DashboardUiState

/**
 * As a Kotlin object, the state is built once on first access and shared by every reader.
 */
object ButtonStatePreviews {
    /**
     * Dashboard state built from a fixed list of dashboard items.
     */
    val previewStates: DashboardUiState = DashboardUiState(
        listItems = listOf(
            DashboardItems.TournamentSectionItem,
            DashboardItems.ChampionsSectionItem,
            DashboardItems.MarketSectionItem,
            DashboardItems.WalletSectionItem,
            DashboardItems.NewsSectionItem,
            DashboardItems.SettingsSectionItem,
            DashboardItems.FriendsSectionItem,
            DashboardItems.OrdersSectionItem,
            DashboardItems.RewardsSectionItem,
            DashboardItems.TournamentsItem,
            DashboardItems.InviteFriendItem(1),
            DashboardItems.SupportItem
        )
    )
}
