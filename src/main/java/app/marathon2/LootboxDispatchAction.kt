/*
 * Invoking it opens the lootbox screen it was built with, using the tab navigation controller the
 * view model returns.
 */
package app.marathon2

import com.mimenex.trading.modules.marathon.lootboxes.main.MarathonLootboxesScreen
import kotlinx.coroutines.CoroutineScope

internal class LootboxDispatchAction(
    private val viewModel: MarathonViewModel2,
    private val screen: MarathonLootboxesScreen,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getTabNavigationController().showLootboxScreen(screen = screen)
    }
}
