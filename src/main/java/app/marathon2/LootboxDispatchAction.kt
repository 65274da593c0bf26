package app.marathon2

import com.mimenex.trading.modules.marathon.lootboxes.main.MarathonLootboxesScreen
import iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U

internal class LootboxDispatchAction(
    private val viewModel: MarathonViewModel2,
    private val screen: MarathonLootboxesScreen,
) {
    suspend operator fun invoke(scope: kY5Lq5qkib6Mv9xiO89cUJ5I8c1U) {
        // Always opens the screen passed in at construction, so every call shows the same one.
        viewModel.getTabNavigationController().showLootboxScreen(screen = screen)
    }
}
