/*
 * Forwards tournament position-change events from a Phoenix socket to one replaceable callback,
 * turning each participant into its tournament id and position as text. setListener stores the
 * callback and registers the event listener, and unsubscribe removes it and drops the callback.
 */
package app.tournament4

import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.tournament.TournamentUserPositionVO
import com.mimenex.trading.data.types.TournamentParticipant

class TournamentParticipantSubscription(
    private val phoenixSocketConnection: PhoenixSocketConnection,
) {

    private var listener: ((TournamentUserPositionVO) -> Unit)? = null

    private val channelSubscription =
        object : PhoenixEventListener<TournamentParticipant>(Topics.TournamentTopic.tournamentPositionChangedPayload) {

            override fun onAction(data: TournamentParticipant) {
                // Events that arrive while no callback is set are dropped, not queued.
                listener?.invoke(data.toParticipantKey())
            }
        }

    private fun TournamentParticipant.toParticipantKey(): TournamentUserPositionVO {
        return TournamentUserPositionVO(
            tournamentId = tournamentId,
            currentUserPosition = position.toString()
        )
    }

    fun setListener(listener: ((TournamentUserPositionVO) -> Unit)?) {
        this.listener = listener
        phoenixSocketConnection.addListener(channelSubscription)
    }

    fun unsubscribe() {
        phoenixSocketConnection.removeListener(channelSubscription)
        listener = null
    }

}
