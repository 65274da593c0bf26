/*
 * Holds a user profile that Gson reads from snake_case JSON keys, and can travel as Phoenix data
 * because it implements PhoenixData. The companion's camelCase field names differ from those JSON
 * keys.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

data class MonolithProfile(
    @SerializedName("currency") val currency: String,
    @SerializedName("status_group") val statusGroup: String,
    @SerializedName("deposits_sum") val depositsSum: Long,
    @SerializedName("country") val countryIso: String,
    @SerializedName("country_name") val countryName: String,
    @SerializedName("receive_news") val needReceiveNews: Boolean
) : PhoenixData {

    companion object {

        const val FIRST_NAME_FIELD = "firstName"
        const val LAST_NAME_FIELD = "lastName"
        const val EMAIL_FIELD = "email"
        const val COUNTRY_FIELD = "country"
    }
}
