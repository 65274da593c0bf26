/*
 * Returns true only when availablePayoutsCount is exactly 0, so a negative count returns false.
 */
@file:JvmName("InviteFriendReferrerStatKt")

package com.mimenex.trading.data.types.invitefriend

fun InviteFriendReferrerStat.isNoAvailablePayouts() =
    availablePayoutsCount == 0
