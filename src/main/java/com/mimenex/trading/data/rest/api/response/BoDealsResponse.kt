/*
 * SingleResponse subtype carrying one BoDealsData object from the deal package.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.deal.BoDealsData

class BoDealsResponse : SingleResponse<BoDealsData>()
