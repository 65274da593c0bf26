/*
 * Wraps the JSON list under range_option_deals as a batched response, with each item parsed as
 * BoDealData.
 */
package com.mimenex.trading.data.types.deal

import com.google.gson.annotations.SerializedName

import com.mimenex.trading.data.rest.api.response.BatchedDataResponse

data class RoDealsData(
	@SerializedName("range_option_deals")
	val deals: List<BoDealData>
) : BatchedDataResponse()
