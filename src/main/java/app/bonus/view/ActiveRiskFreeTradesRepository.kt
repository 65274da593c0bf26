/*
 * Tracks the activated risk-free trades in shared state made by replayedSharedFlow, which
 * getActiveRiskFreeTradesFlow exposes. Two paths write the same property: socket pushes on the
 * free-deals payload topic, and refreshActiveRiskFreeTrades through boApiService. The listener is
 * added in init, so pushes are received from construction on.
 */
package app.bonus.view

import app.cookies.awaitResponse
import solbeVia.replayedSharedFlow
import solbeVia.FlowDelegates
import app.network.ApiServices
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.types.RiskFreeTrades
import kotlinx.coroutines.flow.Flow

class ActiveRiskFreeTradesRepository(
    phoenixSocketConnection: PhoenixSocketConnection,
    private val apiServiceProvider: ApiServices,
) {

    private val activeRiskFreeTradesState = replayedSharedFlow<RiskFreeTrades?>()
    private val activeRiskFreeTradesFlow: Flow<RiskFreeTrades?> = activeRiskFreeTradesState
    var activeRiskFreeTrades: RiskFreeTrades? by FlowDelegates.sharedFlowProperty(activeRiskFreeTradesState, null)
        /**
         * Only this class assigns it.
         */
        private set
    private val activeRiskFreeTradesListener = object : PhoenixEventListener<RiskFreeTrades>(
            Topics.BinaryOptionTopic.freeDealsPayload
    ) {

        override fun onAction(data: RiskFreeTrades) {
            activeRiskFreeTrades = data
        }
    }

    init {
        phoenixSocketConnection.addListener(activeRiskFreeTradesListener)
    }

    suspend fun refreshActiveRiskFreeTrades() {
        val response = apiServiceProvider.boApiService.getRiskFreeTrades().awaitResponse()
        // Picks the first trade whose status is activated; if none match, the value becomes null.
        activeRiskFreeTrades = response.data.find { it.status == "activated" }
    }

    fun getActiveRiskFreeTradesFlow(): Flow<RiskFreeTrades?> {
        return activeRiskFreeTradesFlow
    }
}
