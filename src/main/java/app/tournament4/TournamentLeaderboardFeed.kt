/*
 * Combines two socket event streams for each tournament, the full leaderboard and the current
 * participant's own record, and publishes them together on `updates`. Each incoming event
 * overwrites the cached value for its tournament, then `publishIfComplete` emits only if both
 * halves are cached. `subscribe` and `unsubscribe` count calls for each tournament id, so the
 * server subscription follows the first and last call for an id. Both socket listeners are
 * attached while at least one id is held and detached when none remain.
 */
package app.tournament4

import solbeVia.bufferedSharedFlow
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixRequestSender
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.types.TournamentParticipant
import com.mimenex.trading.data.websockets.phoenix.response.LeaderboardUpdatePhoenixEvent
import kotlinx.coroutines.flow.SharedFlow

class TournamentLeaderboardFeed(
    private val phoenixService: PhoenixRequestSender,
    private val phoenixSocketConnection: PhoenixSocketConnection
) {

    // One entry per subscribe call; the server subscription is dropped only when the last entry for a tournament is removed
    private val subscribedTournamentIds: MutableList<Long> = mutableListOf()

    /**
     * Latest leaderboard for each tournament id; `unsubscribe` leaves this entry in place.
     */
    private val leaderboards: MutableMap<Long, List<TournamentParticipant>> = mutableMapOf()
    /**
     * Latest participant record for each tournament id; cleared on the final unsubscribe for that
     * id.
     */
    private val currentParticipants: MutableMap<Long, TournamentParticipant> = mutableMapOf()

    private val updatesSink = bufferedSharedFlow<LeaderboardUpdateEvent>()
    val updates: SharedFlow<LeaderboardUpdateEvent> = updatesSink

    private val participantListener = object : PhoenixEventListener<TournamentParticipant>(
        Topics.TournamentTopic.tournamentPositionChangedPayload
    ) {
        override fun onAction(data: TournamentParticipant) {
            val tournamentId = data.tournamentId
            currentParticipants[tournamentId] = data
            publishIfComplete(tournamentId)
        }
    }

    private val leaderboardListener = object : PhoenixEventListener<LeaderboardUpdatePhoenixEvent>(
        Topics.TournamentTopic.tournamentLeaderboardPayload
    ) {
        override fun onAction(data: LeaderboardUpdatePhoenixEvent) {
            val tournamentId = data.tournament.id
            leaderboards[tournamentId] = data.leaderboard
            publishIfComplete(tournamentId)
        }
    }

    /**
     * Emits on every event once both parts exist. Example: a leaderboard for id 7 arrives and
     * nothing is emitted; the participant for 7 arrives and an event is emitted; every later event
     * for 7 emits again, paired with the cached other half.
     */
    private fun publishIfComplete(tournamentId: Long) {
        val leaderboard = leaderboards[tournamentId]
        val currentParticipant = currentParticipants[tournamentId]
        if (leaderboard != null && currentParticipant != null) {
            emitLeaderboard(LeaderboardUpdateEvent(tournamentId, leaderboard, currentParticipant))
        }
    }

    private fun emitLeaderboard(leaderboard: LeaderboardUpdateEvent) {
        updatesSink.tryEmit(leaderboard)
    }

    /**
     * Calling `subscribe(5)` twice adds the listeners once, calls `subscribeTournament(5)` once
     * and leaves the list as [5, 5].
     */
    fun subscribe(tournamentId: Long) {
        if (subscribedTournamentIds.isEmpty()) {
            phoenixSocketConnection.addListener(participantListener)
            phoenixSocketConnection.addListener(leaderboardListener)
        }
        if (!subscribedTournamentIds.contains(tournamentId)) {
            phoenixService.subscribeTournament(tournamentId)
        }
        subscribedTournamentIds.add(tournamentId)
    }

    /**
     * `remove` drops only one occurrence, so [5, 5] becomes [5] and the server subscription stays.
     * Passing an id that is not held removes nothing, but `unsubscribeTournament` still runs.
     */
    fun unsubscribe(tournamentId: Long) {
        subscribedTournamentIds.remove(tournamentId)
        if (!subscribedTournamentIds.contains(tournamentId)) {
            phoenixService.unsubscribeTournament(tournamentId)
            currentParticipants.remove(tournamentId)
        }
        // Listeners are detached only after the last id of any tournament is gone.
        if (subscribedTournamentIds.isEmpty()) {
            phoenixSocketConnection.removeListener(leaderboardListener)
            phoenixSocketConnection.removeListener(participantListener)
        }
    }
}
