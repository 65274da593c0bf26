/*
 * Gson model; paymentCountries stays null when payment_countries is absent.
 */
package brironia.availability

import com.google.gson.annotations.SerializedName

data class BriroNiaAvailabilityData(
    @SerializedName("payment_countries")
    val paymentCountries: Set<String>?,
)
