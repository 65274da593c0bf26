/*
 * Declares the fields shared by transactions; amount and createdAt are Long, and displayName may
 * be null.
 */
package com.mimenex.trading.data.types

import java.io.Serializable

interface Transaction : Serializable {
    val id: String
    val status: String
    val type: String
    val currencyIso: String
    val displayName: String?
    val amount: Long
    val createdAt: Long
}
