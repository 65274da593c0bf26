/*
 * Binds the generic ListResponse base to Tournament, typing lists of tournaments.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.Tournament

class TournamentsResponse : ListResponse<Tournament>()
