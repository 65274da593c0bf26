/*
 * Carries a country ISO code and handler name, serializable for passing between components.
 */
package app.cashier.inject

import java.io.Serializable

data class DepositArguments(
    val countryIso: String,
    val handler: String,
) : Serializable
