/*
 * Holds one range deal as a Deal, with range bounds, rates and payouts, plus mutable fields that
 * live updates can set.
 */
package com.mimenex.trading.data.types.deal

import java.util.Date

data class DrtDeal(
	override val uuid: String,
	override val assetRic: String,
	override val assetName: String,
	override val amount: Long,
	override val dealStatus: DealStatus,
	override val dealType: String,
	override val createdAt: Date,
	override val openQuoteCreatedAt: Date,
	override val finishedAt: Date,
	override val tradingType: TradingType,
	override val dealRate: Double,
	val id: String,
	val assetId: Long,
	val closeRate: Double?,
	val openRate: Double,
	val rangeHighRate: Double,
	val rangeLowRate: Double,
	val payment: Long,
	val paymentRate: Long,
	val radius: Double,
	val rangeStartedAt: Date,
	val win: Long,
) : Deal {
	var winFromClosedEvent: Long? = null
	var winRealTimeCalculated = 0L
	var dealStatusRealTimeCalculated = dealStatus

	/**
	 * Uses the win from a closed event once it is set, otherwise the win given at construction.
	 */
	override val income
		inline get() = winFromClosedEvent ?: win

	// A rate exactly on a range bound returns the amount; inside the range pays out, outside gives nothing.
	fun getProfit(rate: Double): Long {
		return when (rate) {
			// This branch must come first, since the closed range below also holds both bounds:
			// with bounds 1.0 and 2.0, rate 1.0 gives amount, 1.5 gives payment, 2.5 gives 0.
			rangeLowRate, rangeHighRate -> {
				amount
			}
			in (rangeLowRate .. rangeHighRate) -> {
				payment
			}
			else -> 0L
		}
	}
}
