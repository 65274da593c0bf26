/*
 * Binds the generic ListResponse base to PurchasedMarketStrategy, typing lists of purchased
 * strategies.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.PurchasedMarketStrategy

class PurchasedMarketStrategiesResponse : ListResponse<PurchasedMarketStrategy>()
