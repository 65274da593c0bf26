/*
 * Binds the generic ListResponse base to TournamentParticipant, typing lists of participants.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.TournamentParticipant

class TournamentParticipantsResponse : ListResponse<TournamentParticipant>()
