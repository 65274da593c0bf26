/*
 * Builds a subscribe_tournament request on the tournament topic, carrying only the tournament id
 * in a private Payload.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName

class TournamentSubscriptionPhoenixRequest(
    tournamentId: Long
) : BaseTopicPhoenixRequest(
    event = EVENT_SUBSCRIBE_TOURNAMENT,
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
        private const val EVENT_SUBSCRIBE_TOURNAMENT = "subscribe_tournament"
    }
}
