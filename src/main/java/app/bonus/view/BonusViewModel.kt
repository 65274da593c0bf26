/*
 * Holds the current active bonus in a replayed shared flow fed from two sources: bonusChanged
 * socket events, collected in the given scope from construction on, and explicit loadBonus calls
 * through ActiveBonusFetcher. Both paths go through updateBonus, so the same filter applies.
 */
package app.bonus.view

import coroutines.CoroutineScopeOwner
import solbeVia.replayedSharedFlow
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.types.Bonus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BonusViewModel(
    override val scope: CoroutineScope,
    private val phoenixSocketConnection: PhoenixSocketConnection,
    private val bonusesLoader: ActiveBonusFetcher
) : CoroutineScopeOwner {

    init {
        observeBonuses()
    }

    private val bonusState = replayedSharedFlow<Bonus?>()
    val bonusFlow = bonusState.asSharedFlow()

    suspend fun loadBonus() {
        updateBonus(bonusesLoader.fetchActiveBonus())
    }

    private fun observeBonuses() {
        phoenixSocketConnection.getEventFlow<Bonus>(Topics.AccountTopic.bonusChanged)
            .onEach {
                updateBonus(it)
            }
            .launchIn(scope)
    }

    private fun updateBonus(data: Bonus?) {
        // A bonus whose status is not "active", or a null one, is published as null.
        bonusState.tryEmit(data?.takeIf { it.status == "active" })
    }
}
