/*
 * Maps the lowercase trading-type strings in Gson-parsed JSON to trading type constants.
 */
package com.mimenex.trading.data.types.deal

import com.google.gson.annotations.SerializedName

enum class TradingType {
	@SerializedName("bin")
	BIN,

	@SerializedName("tournament")
	TOURNAMENT,

	@SerializedName("cfd")
	CFD,

	@SerializedName("drt")
	DRT,
}
