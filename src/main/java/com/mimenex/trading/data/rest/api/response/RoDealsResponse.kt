/*
 * Binds the generic SingleResponse base to RoDealsData, typing one deals payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.deal.RoDealsData

class RoDealsResponse : SingleResponse<RoDealsData>()
