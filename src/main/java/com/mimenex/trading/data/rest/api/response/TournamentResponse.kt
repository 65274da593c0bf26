/*
 * Binds the generic SingleResponse base to Tournament, typing one tournament payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Tournament

class TournamentResponse : SingleResponse<Tournament>()
