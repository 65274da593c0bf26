package app.tournament.rebuy

import BraneVo.BannerQueue
import app.tournament.balance.TournamentBalanceController
import app.tournament.balance.MenuItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Decides whether to show [RebuyBannerFragment] based on [TournamentBalanceController].
 */
class RebuyBannerController(
    tournamentBalanceObserver: TournamentBalanceController,
    private val bannerController: BannerQueue,
) {

    /**
     * One provider instance, so remove() targets the same object enqueue() added.
     */
    private val provider by lazy { RebuyBannerProvider() }

    /**
     * Banner updates run only while this flow is collected, and once per emitted state.
     */
    val stateFlow: Flow<MenuItemType> = tournamentBalanceObserver.balanceStateFlow
        .onEach(::processTournamentBalanceState)

    private fun processTournamentBalanceState(state: MenuItemType) {
        when (state) {
            MenuItemType.PlainItem -> bannerController.enqueue(provider)
            MenuItemType.SettingsItem,
            MenuItemType.DescriptionItem -> bannerController.remove(provider)
        }
    }
}
