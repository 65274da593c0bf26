/*
 * SingleResponse subtype carrying one CfdDealsData object from the deal package.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.deal.CfdDealsData

class CfdDealsResponse : SingleResponse<CfdDealsData>()
