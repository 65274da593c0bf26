package com.mimenex.trading.data.types.deal

/**
 * Each status maps to the lowercase wire string in its annotation.
 */
internal enum class DealStatus {
	@ColumnName.SerializedName("open")
	OPEN,

	@ColumnName.SerializedName("lost")
	LOST,

	@ColumnName.SerializedName("won")
	WON,

	@ColumnName.SerializedName("tie")
	TIE,

	@ColumnName.SerializedName("closed")
	CLOSED,
}
