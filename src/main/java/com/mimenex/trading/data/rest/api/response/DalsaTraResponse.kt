package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.DalsaTra

/**
 * Response type whose single payload is a DalsaTra.
 */
class DalsaTraResponse : SingleResponse<DalsaTra>()
