/*
 * Wraps the cfd_deals JSON array as a list of CfdDealData inside a batched REST response.
 */
package com.mimenex.trading.data.types.deal

import com.mimenex.trading.data.rest.api.response.BatchedDataResponse
import com.google.gson.annotations.SerializedName

data class CfdDealsData(
    @SerializedName("cfd_deals") val deals: List<CfdDealData>
) : BatchedDataResponse()
