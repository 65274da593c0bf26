/*
 * Binds the generic SingleResponse base to TrackToken, typing one token payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.TrackToken

class TrackTokenResponse : SingleResponse<TrackToken>()
