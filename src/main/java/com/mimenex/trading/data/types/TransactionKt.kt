/*
 * Subtracts the rounded commission from amount, with null counting as zero: 1000 minus 12.5 gives
 * 987.
 */
@file:JvmName("TransactionKt")

package com.mimenex.trading.data.types

import kotlin.math.roundToLong

val UserTransaction.amountWithoutCommission: Long
    get() {
        return amount - (commission?.roundToLong() ?: 0L)
    }
