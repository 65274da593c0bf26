/*
 * Adds a negated isPaymentReceived check, and JvmName sets the facade class name that Java callers
 * use.
 */
@file:JvmName("InviteFriendReferralStatKt")

package com.mimenex.trading.data.types.invitefriend

fun InviteFriendReferralStat.isPaymentNotReceived() =
    !isPaymentReceived
