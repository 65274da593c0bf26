/*
 * Extensions that classify an Account and derive its string key.
 */
@file:JvmName("AccountKt")

package com.mimenex.trading.data.types

/**
 * A tournament account with relation id 7 yields tournament7, and a null relation throws
 * IllegalArgumentException.
 */
val Account.accountId: String
    get() = if (this.isTournament()) {
        "$accountType${requireNotNull(relation).id}"
    } else {
        accountType
    }

fun Account.isTournament() = accountType == Account.Type.TOURNAMENT
