/*
 * Binds the generic ListResponse base to TournamentPresent, typing lists of tournament presents.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.TournamentPresent

class TournamentPresentsResponse : ListResponse<TournamentPresent>()
