/*
 * Models a PhoenixData websocket payload that carries personal payment rates, read by Gson. Each
 * asset entry has a ric and an asset id, plus a list of rate windows, each with turbo and standard
 * rates, start and end times and an action.
 */
package com.mimenex.trading.data.types.asset

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import java.util.Date

data class PersonalPaymentRateEventData(
    @SerializedName("assets")
    val assets: List<PersonalPaymentRates>
) : PhoenixData {

    /**
     * Gson fills fields without Kotlin null checks, so a missing key can leave these non-null
     * properties null.
     */
    data class PersonalPaymentRates(
        @SerializedName("ric")
        val ric: String,
        @SerializedName("asset_id")
        val assetId: Int,
        @SerializedName("personal_user_payment_rates")
        val personalPaymentRates: List<PersonalPaymentRate>
    )

    /**
     * Gson turns startTime and endTime into Dates using its date adapter, so the JSON format must
     * match how that Gson instance is set up.
     */
    data class PersonalPaymentRate(
        @SerializedName("payment_rate_turbo")
        val paymentRateTurbo: Int,
        @SerializedName("payment_rate_standard")
        val paymentRateStandard: Int,
        @SerializedName("start_time")
        val startTime: Date,
        @SerializedName("end_time")
        val endTime: Date,
        @SerializedName("action")
        val action: String
    ) {
        /**
         * action is a raw String, so values other than these two still deserialize and must be
         * handled by the reader.
         */
        object Action {
            const val CREATE = "create"
            const val DELETE = "delete"
        }
    }
}
