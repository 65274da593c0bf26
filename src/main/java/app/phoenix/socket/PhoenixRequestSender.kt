/*
 * Sends outgoing Phoenix requests through the shared PhoenixSocketConnection, and builds most of
 * them from a topic name or tournament id. The create-deal calls (bin, drt and cfd) go through
 * sendRequest, which first gives the listener this class's ErrorTranslationsUseCase and then
 * forwards the request. Topic join and leave and ping pass their listener on without that step.
 * Tournament subscribe and unsubscribe, heartbeat and CFD close send with a null listener.
 */
package app.phoenix.socket

import app.locale.ErrorTranslationsUseCase
import app.phoenix.listener.PhoenixEventListener
import com.mimenex.trading.data.websockets.phoenix.request.BaseTopicPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.CloseCfdDealPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.CreateBinDealPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.CreateCfdDealPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.CreateDrtDealPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.HeartbeatPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.JoinTopicPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.LeaveTopicPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.PingPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.TournamentSubscriptionPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.TournamentUnsubscriptionPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import com.mimenex.trading.data.websockets.phoenix.topic.Topic

class PhoenixRequestSender(
    private val errorTranslationsUseCase: ErrorTranslationsUseCase,
    private val phoenixSocketConnection: PhoenixSocketConnection
) {

    /**
     * Attaches the error translations use case to the listener before the request is sent.
     */
    private fun attachErrorTranslations(listener: PhoenixEventListener<out PhoenixData>) {
        listener.errorTranslationsUseCase = this.errorTranslationsUseCase
    }

    /**
     * The order matters here: the listener must hold the translations before the connection gets
     * it, because once forwarded it may be called at any point.
     */
    private fun sendRequest(request: BaseTopicPhoenixRequest, listener: PhoenixEventListener<out PhoenixData>) {
        attachErrorTranslations(listener = listener)
        phoenixSocketConnection.sendRequest(request, listener)
    }

    fun placeBinDeal(request: CreateBinDealPhoenixRequest, listener: PhoenixEventListener<out PhoenixData>) {
        // Sends a prebuilt request, so the caller sets its ref and fields.
        sendRequest(request = request, listener = listener)
    }

    fun placeBinDealAsync(request: CreateBinDealPhoenixRequest, listener: PhoenixEventListener<out PhoenixData>) {
        // Takes the same sendRequest path as placeBinDeal.
        sendRequest(request = request, listener = listener)
    }

    fun joinTopic(topic: Topic, listener: PhoenixEventListener<out PhoenixData>) {
        // Only the topic's name goes into the request, and the listener is passed without error
        // translations attached.
        phoenixSocketConnection.sendRequest(JoinTopicPhoenixRequest(topic.topicName), listener)
    }

    fun subscribeTournament(tournamentId: Long) {
        // The id is wrapped in a subscription request and sent with no listener, so no reply
        // handler is registered.
        phoenixSocketConnection.sendRequest(TournamentSubscriptionPhoenixRequest(tournamentId), null)
    }

    fun sendPing(listener: PhoenixEventListener<out PhoenixData>) {
        // Ping replies reach the listener directly, skipping the translations step used for deals.
        phoenixSocketConnection.sendRequest(PingPhoenixRequest(), listener)
    }

    fun placeDrtDeal(request: CreateDrtDealPhoenixRequest, listener: PhoenixEventListener<out PhoenixData>) {
        sendRequest(request = request, listener = listener)
    }

    fun closeCfdDeal(request: CloseCfdDealPhoenixRequest) {
        // Unlike the create-deal calls, the close request is sent as given, with no listener and
        // no translations.
        phoenixSocketConnection.sendRequest(request, null)
    }

    fun unsubscribeTournament(tournamentId: Long) {
        phoenixSocketConnection.sendRequest(TournamentUnsubscriptionPhoenixRequest(tournamentId), null)
    }

    fun sendHeartbeat() {
        // A new HeartbeatPhoenixRequest is built on each call.
        phoenixSocketConnection.sendRequest(HeartbeatPhoenixRequest(), null)
    }

    fun placeCfdDeal(request: CreateCfdDealPhoenixRequest, listener: PhoenixEventListener<out PhoenixData>) {
        sendRequest(request = request, listener = listener)
    }

    fun leaveTopic(topic: Topic, listener: PhoenixEventListener<out PhoenixData>) {
        // This mirrors joinTopic and builds the request from topicName alone.
        phoenixSocketConnection.sendRequest(LeaveTopicPhoenixRequest(topic.topicName), listener)
    }
}
