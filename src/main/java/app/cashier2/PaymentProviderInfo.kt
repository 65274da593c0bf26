/*
 * Serializable record of a payment provider request: URL, method, headers, body, amount and
 * identifiers.
 */
package app.cashier2

import java.io.Serializable

/**
 * countryIso is private but still counts in equals and toString.
 */
data class PaymentProviderInfo(
    private val countryIso: String,
    val handler: String,
    val amount: Long,
    val guid: String,
    val title: String,
    val url: String,
    val method: String,
    val headers: Map<String, String>,
    val body: Map<String, String>,
) : Serializable
