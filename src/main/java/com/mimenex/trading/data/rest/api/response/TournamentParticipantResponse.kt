/*
 * Binds the generic SingleResponse base to TournamentParticipant, typing one participant's data.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.TournamentParticipant

class TournamentParticipantResponse : SingleResponse<TournamentParticipant>()
