/*
 * Forwards each benefit balance change pushed on the user socket topic to the repository,
 * collecting the events in the injected scope from startListening until stopListening.
 */
package app.dashboard2

import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.websockets.phoenix.response.DalsaTraData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DalsaTraUpdater(
    private val scope: CoroutineScope,
    private val phoenixSocketConnection: PhoenixSocketConnection,
    private val dalsaTraRepository: DalsaTraRepository
) {

    fun startListening() {
        phoenixSocketConnection.getEventFlow<DalsaTraData>(
            Topics.UserTopic.userBenefitBalanceChangedPayload
        ).onEach(dalsaTraRepository::updateDalsaTra).launchIn(scope)
    }

    fun stopListening() {
        // Cancels the job of the whole injected scope, which stops this collector and any other
        // coroutine launched in it.
        scope.coroutineContext.cancel()
    }


}
