/*
 * Builds the unsubscribe_tournament counterpart of the subscribe request, on the same tournament
 * topic and with the same payload shape.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName

class TournamentUnsubscriptionPhoenixRequest(
    tournamentId: Long
) : BaseTopicPhoenixRequest(
    event = EVENT_UNSUBSCRIBE_TOURNAMENT,
    topic = "tournament"
) {

    init {
        payload = Payload(
            tournamentId = tournamentId
        )
    }

    /**
     * Gson writes this as an object with the single key tournament_id.
     */
    private data class Payload(
        @SerializedName("tournament_id") val tournamentId: Long
    )

    companion object {
        private const val EVENT_UNSUBSCRIBE_TOURNAMENT = "unsubscribe_tournament"
    }
}
