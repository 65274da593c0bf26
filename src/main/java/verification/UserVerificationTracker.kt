/*
 * Keeps the user's verification state in a StateFlow that starts as null and is filled either by
 * refreshStatus from the data loader or by socket events. refreshStatus maps the loader's numeric
 * code to VerificationState, while the two socket listeners set REQUESTED or APPROVED directly.
 * start sets the value back to null.
 */
package verification

import delegates.asDelegate
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.types.VerificationStatus
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserVerificationTracker(
    private val dataLoader: UserVerificationDataLoader,
    private val socketConnection: PhoenixSocketConnection,
) {
    /**
     * Declared before the delegate below, which is built from it while the object is constructed;
     * null means no state is known yet.
     */
    private val statusState: MutableStateFlow<VerificationState?> = MutableStateFlow(null)
    val statusFlow: StateFlow<VerificationState?> = statusState.asStateFlow()

    // Backed by statusState, so every change is published through statusFlow.
    private var status by statusState.asDelegate()

    suspend fun refreshStatus() {
        // The local val shadows the property, so the assignment needs this.status; a null result
        // makes requireNotNull throw IllegalArgumentException, and the state stays as it was.
        val status = dataLoader.fetchVerificationStatus()
        this.status = requireNotNull(status).mapStatus()
    }

    private fun VerificationStatus.mapStatus(): VerificationState {
        // For example, code 2 maps to REQUESTED; any code other than 1, 2 or 3 throws
        // IllegalStateException.
        return when (code) {
            1 -> VerificationState.NOT_REQUESTED
            2 -> VerificationState.REQUESTED
            3 -> VerificationState.APPROVED
            else -> error("Unsupported UserVerificationState $this")
        }
    }

    fun start() {
        socketConnection.apply {
            removeListener(approvedListener)
            removeListener(requestedListener)
        }

        status = null
    }

    fun stop() {
        socketConnection.apply {
            addListener(requestedListener)
            addListener(approvedListener)
        }
    }

    private val requestedListener =
        object : PhoenixEventListener<PhoenixData>(Topics.UserTopic.userVerificationRequestedPayload) {
            override fun onAction(data: PhoenixData) {
                status = VerificationState.REQUESTED
            }
        }

    private val approvedListener =
        object : PhoenixEventListener<PhoenixData>(Topics.UserTopic.userVerifiedPayload) {
            override fun onAction(data: PhoenixData) {
                status = VerificationState.APPROVED
            }
        }

    /**
     * Reads the same value that statusFlow currently holds.
     */
    val status2: VerificationState?
        get() = status
}
