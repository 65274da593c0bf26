package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.ObriVex

/**
 * ObriVex is one object here, even though the name is plural.
 */
class ObriVexResponse : SingleResponse<ObriVex>()
