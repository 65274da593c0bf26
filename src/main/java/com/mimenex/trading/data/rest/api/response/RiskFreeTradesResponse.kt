/*
 * Binds the generic ListResponse base to RiskFreeTrades, typing lists of those entries.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.RiskFreeTrades

class RiskFreeTradesResponse : ListResponse<RiskFreeTrades>()
