/*
 * Exposes tournament-changed socket events as a flow. A listener forwards each event payload into
 * a buffered shared flow. The public flow attaches that listener to the socket connection when
 * collection starts and detaches it on completion, so events arrive only while something collects.
 */
package com.mimenex.trading.modules.tournaments

import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.websockets.phoenix.response.TournamentChangedPhoenixEvent
import solbeVia.bufferedSharedFlow
import solbeVia.onStartAndCompletion

class TournamentChangesSubscriber(
    private val phoenixSocketConnection: PhoenixSocketConnection
) {
    private val tournamentEvents = bufferedSharedFlow<TournamentChangedPhoenixEvent>()
    private val channel =
        object : PhoenixEventListener<TournamentChangedPhoenixEvent>(Topics.TournamentTopic.tournamentChangedPayload) {
            override fun onAction(data: TournamentChangedPhoenixEvent) {
                // tryEmit does not suspend, and its result is ignored, so any event it rejects is
                // lost.
                tournamentEvents.tryEmit(data)
            }
        }

    // The socket listener is only registered while the flow is being collected.
    val tournamentChanges =
        tournamentEvents.onStartAndCompletion(onStart = { phoenixSocketConnection.addListener(channel) }) {
            phoenixSocketConnection.removeListener(channel)
        }
}
