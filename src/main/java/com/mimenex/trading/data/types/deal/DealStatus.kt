/*
 * Maps the lowercase status strings in Gson-parsed JSON to deal status constants.
 */
package com.mimenex.trading.data.types.deal

import com.google.gson.annotations.SerializedName

enum class DealStatus {
	@SerializedName("open")
	OPEN,

	@SerializedName("lost")
	LOST,

	@SerializedName("won")
	WON,

	@SerializedName("tie")
	TIE,

	@SerializedName("closed")
	CLOSED,
}
