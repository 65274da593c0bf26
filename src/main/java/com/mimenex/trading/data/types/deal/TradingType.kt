package com.mimenex.trading.data.types.deal

/**
 * Each trading type maps to the lowercase wire string in its annotation.
 */
internal enum class TradingType {
	@ColumnName.SerializedName("bin")
	BIN,

	@ColumnName.SerializedName("tournament")
	TOURNAMENT,

	@ColumnName.SerializedName("cfd")
	CFD,

	@ColumnName.SerializedName("drt")
	DRT,
}
