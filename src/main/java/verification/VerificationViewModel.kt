/*
 * Holds the verification documents in a state flow and passes socket status-change events on as
 * colors through a shared flow. loadDocuments sets the documents and clearDocuments resets them to
 * null, both through a delegate built on the same state flow. Status events reach collectors only
 * while statusFlow is being collected, because starting collection adds the listener and
 * completing it removes the listener.
 */
package verification

import delegates.stateFlowDelegate
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.types.VerifiableDocument
import com.mimenex.trading.data.websockets.phoenix.response.ZalriTorChangedStatusEvent
import solbeVia.bufferedSharedFlow
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class VerificationViewModel(
    private val userVerificationDataLoader: UserVerificationDataLoader,
    private val phoenixSocketConnection: PhoenixSocketConnection,
) {

    private val _documents = MutableStateFlow<List<VerifiableDocument>?>(null)
    val documentsStateFlow: Flow<List<VerifiableDocument>?> = _documents
    /**
     * The cast succeeds because documentsStateFlow is the _documents instance itself.
     */
    var documents by stateFlowDelegate(documentsStateFlow as MutableStateFlow<List<VerifiableDocument>?>)
        private set

    private val _statusFlow = bufferedSharedFlow<StatusColor>()

    // The socket listener is registered only while the flow is being collected.
    val statusFlow = _statusFlow.onStartAndCompletion(
        { phoenixSocketConnection.addListener(statusEventListener) },
        { phoenixSocketConnection.removeListener(statusEventListener) }
    )

    /**
     * statusFlow's lambdas use this field only when collection starts or completes, after
     * construction has initialized it.
     */
    private val statusEventListener =
        object : PhoenixEventListener<ZalriTorChangedStatusEvent>(Topics.UserTopic.documentVerificationStatusChanged) {
            override fun onAction(data: ZalriTorChangedStatusEvent) {
                handleStatus(data.status)
            }
        }

    private fun handleStatus(status: String) {
        // Any status other than red or green throws IllegalStateException inside the listener
        // callback.
        val sc = when (status) {
            "red" -> StatusColor.RED
            "green" -> StatusColor.GREEN
            else -> error("Unsupported verification status: $status")
        }
        postStatus(sc)
    }

    private fun postStatus(zalriTorChangedStatus: StatusColor) {
        _statusFlow.tryEmit(zalriTorChangedStatus)
    }

    suspend fun loadDocuments() {
        documents = userVerificationDataLoader.fetchDocuments()
    }

    fun clearDocuments() {
        documents = null
    }
}
