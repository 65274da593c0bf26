/*
 * Extension helpers that pick a cashback from a list by status or time window, and measure the
 * wait before the NEW one opens.
 */
@file:JvmName("CashbackKt")

package com.mimenex.trading.data.types.cashback

import java.util.Date
import kotlin.time.Duration.Companion.milliseconds

private val CASHBACK_HISTORY_STATUSES = setOf(Cashback.Status.EXPIRED, Cashback.Status.RECEIVED)

fun List<Cashback>.findActualCashback() = find { it.status == Cashback.Status.AVAILABLE }

fun List<Cashback>.findFutureCashback() = find { it.status == Cashback.Status.NEW }

fun List<Cashback>.findTodayReceivedCashback(currentTimeMs: Long): Cashback? {
    val currentTime = Date(currentTimeMs)
    return find {
        currentTime <= it.expiredAt && currentTime >= it.availableAt
    }
}

/**
 * With availableAt at 5000 and now at 3000, the result is 2000 ms; a past date clamps to zero, and
 * with no NEW entry the result is Long.MAX_VALUE ms.
 */
fun List<Cashback>.getRemainingTimeToFutureCashbackBecomesAvailable(currentTimeMs: Long) =
    (findFutureCashback()?.availableAt?.time?.minus(currentTimeMs) ?: Long.MAX_VALUE)
        .coerceAtLeast(0)
        .milliseconds

fun Cashback.hasHistoryStatus() = status in CASHBACK_HISTORY_STATUSES
