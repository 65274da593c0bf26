/*
 * Binds the generic ListResponse wrapper to MarketBenefit element types.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.MarketBenefit

class MarketBenefitsResponse : ListResponse<MarketBenefit>()
