/*
 * Fields shared by the raw deal records that DealMapper switches over; being sealed keeps that
 * when exhaustive.
 */
package com.mimenex.trading.data.types.deal

import java.util.Date

sealed interface DealData {
    val uuid: String
    val assetRic: String
    val assetName: String
    val amount: Long
    val dealStatus: DealStatus
    val dealType: String
    val createdAt: Date
    val openQuoteCreatedAt: Date
    val finishedAt: Date
}
