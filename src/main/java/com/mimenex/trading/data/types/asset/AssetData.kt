/*
 * Holds one asset as Gson reads it from the serialized field names, with an optional icon and
 * optional personal payment rates. Nested types also implement Serializable, so the whole value
 * can be serialized along with the outer class.
 */
package com.mimenex.trading.data.types.asset

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import java.io.Serializable
import java.util.Date

data class AssetData(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("ric") val ric: String,
        @SerializedName("type") val type: Int,
        @SerializedName("icon") val icon: Icon?,
        @SerializedName("trading_tools_settings") val tradingToolsSettings: TradingToolsSettings,
        @SerializedName("personal_user_payment_rates") val personalUserPaymentRates: List<PersonalPaymentRate>?
) : PhoenixData, Serializable {

    /**
     * Has no backing field, so it reads tradingToolsSettings on each access.
     */
    val ftt get() = tradingToolsSettings.ftt

    val ro get() = tradingToolsSettings.ro

    data class Icon(
            @SerializedName("url") val url: String?
    ) : Serializable

    /**
     * The helpers treat startTime and endTime as an inclusive window in epoch milliseconds.
     */
    data class PersonalPaymentRate(
            @SerializedName("payment_rate_turbo") val paymentRateTurbo: Int,
            @SerializedName("payment_rate_standard") val paymentRateStandard: Int,
            @SerializedName("start_time") val startTime: Date,
            @SerializedName("end_time") val endTime: Date
    ) : Serializable
}
