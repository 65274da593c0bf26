/*
 * Checks personal payment rates against a time in epoch milliseconds, and picks an asset's ftt or
 * ro rates for a user status. The status lookups first test whether the rate map has a premium
 * key, then map the status name through correctedName before reading the map.
 */
@file:JvmName("AssetDataKt")

package com.mimenex.trading.data.types.asset

import com.mimenex.trading.data.types.status.Status

/**
 * Both bounds are inclusive. With start 1000 and end 2000, the values 1000 and 2000 pass and 2001
 * fails.
 */
fun AssetData.PersonalPaymentRate.contains(currentTimeMs: Long) = startTime.time <= currentTimeMs && currentTimeMs <= endTime.time

fun List<AssetData.PersonalPaymentRate>.removeExpired(currentTimeMs: Long) = filter { it.isNotExpired(currentTimeMs) }

fun AssetData.PersonalPaymentRate.isNotExpired(currentTimeMs: Long) = currentTimeMs <= endTime.time

/**
 * Uses contains, so a rate whose start is still ahead also gives null.
 */
fun AssetData.PersonalPaymentRate.takeIfNotExpired(currentTimeMs: Long) = takeIf { it.contains(currentTimeMs) }

fun AssetData.getPersonalPaymentRate(currentTimeMs: Long) = personalUserPaymentRates?.firstOrNull { it.contains(currentTimeMs) }

fun AssetData.getFttPaymentRatesForStatus(status: Status): UserStatusFttPaymentRates {
    val isPremiumAbsent = !ftt.userStatusesPaymentRates.containsKey(Status.Name.premium)
    // getValue throws NoSuchElementException if the corrected name has no entry.
    return ftt.userStatusesPaymentRates.getValue(status.correctedName(isPremiumAbsent))
}

fun AssetData.getRoPaymentRatesForStatus(status: Status): UserStatusRoPaymentRates {
    val isPremiumAbsent = !ro.userStatusesPaymentRates.containsKey(Status.Name.premium)
    return ro.userStatusesPaymentRates.getValue(status.correctedName(isPremiumAbsent))
}

// Premium falls back to VIP when no premium rates are configured.
private fun Status.correctedName(
        isPremiumAbsent: Boolean
): String {
    return if (isPremiumAbsent && name == Status.Name.premium) Status.Name.vip
    else name
}
