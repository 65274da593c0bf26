/*
 * Keeps the user's status current by listening to socket events while trading is active. On resume
 * it launches three collectors into the shared scope: deposit payments, closed deal batches or
 * replies, and user status changes. Each collector ends by calling refresh on the status view
 * model. On stop, cancelling the scope's context ends all of them together.
 */
package app.status

import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics.AccountTopic
import app.phoenix.socket.Topics.BinaryOptionTopic
import app.phoenix.socket.Topics.UserTopic
import app.trading.lifecycle.TradingLifecycleObserver
import com.mimenex.trading.data.websockets.phoenix.response.PaymentPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class StatusObserver(
    private val scope: CoroutineScope,
    private val phoenixSocketConnection: PhoenixSocketConnection,
    private val statusUseCase: StatusViewModel,
) : TradingLifecycleObserver {
    override fun onResume() {
        refreshStatus()
        observeCloseDealBatch()
        observeUserStatus()    }

    private fun observeUserStatus() {
        // Any event on this topic triggers a refresh, and its payload is ignored.
        phoenixSocketConnection.getEventFlow<PhoenixData>(UserTopic.userStatusChangedPayload2).onEach {
            statusUseCase.refresh()

        }.launchIn(scope)
    }

    private fun observeCloseDealBatch() {
        // Either event source leads to the same turnover check.
        merge(
            phoenixSocketConnection.getEventFlow<PhoenixData>(BinaryOptionTopic.closeDealBatchPayload),
            phoenixSocketConnection.getEventFlow<PhoenixData>(BinaryOptionTopic.phxReply)
        )
            .onEach {
                val status = statusUseCase.userStatus
                // Missing status or progress counts as zero, so a user with no turnover data
                // causes no refresh.
                val newSavingStatusCount = status?.newStatusProgress?.turnover ?: 0L
                val savingStatusCount = status?.saveStatusProgress?.turnover ?: 0L

                // The refresh runs only when either turnover is already above zero, for example 0
                // and 0 skip it while 0 and 5 trigger it.
                if (newSavingStatusCount > 0 || savingStatusCount > 0) {
                    statusUseCase.refresh()
                }
            }
            .launchIn(scope)
    }

    override fun onStop() {
        // This cancels the scope's job, which stops every collector started in onResume.
        scope.coroutineContext.cancel()
    }

    private fun refreshStatus() {
        // Payment events with any other reason are dropped before reaching refresh.
        phoenixSocketConnection.getEventFlow<PaymentPhoenixEvent>(AccountTopic.paymentPayload)
            // only deposit payments trigger a refresh
            .filter { it.reason == "deposit" }
            .onEach {
                statusUseCase.refresh()
            }
            .launchIn(scope)

    }

}

/** The name the status DI module gives this observer. */
typealias StatusSocketHandler = StatusObserver
