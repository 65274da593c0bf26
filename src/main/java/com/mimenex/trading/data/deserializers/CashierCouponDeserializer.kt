/*
 * Gson deserializer that turns coupon payloads of different JSON shapes into one CashierCouponData
 * list. An array is read as general coupons, a single object as one risk-free-trades coupon, and
 * any other element is reported and yields an empty list, so an unexpected shape does not stop
 * parsing.
 */
package com.mimenex.trading.data.deserializers

import reporting.ErrorReporter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.CashierCouponData
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData
import com.mimenex.trading.data.types.GeneralCouponData
import java.lang.reflect.Type

class CashierCouponDeserializer : JsonDeserializer<CashierCouponData> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CashierCouponData {
        val list = if (json.isJsonArray) {
            // The !! turns a null result from Gson into a NullPointerException instead of a null
            // list.
            context.deserialize<List<GeneralCouponData>>(json, COUPONS_LIST_TYPE)!!
        } else if (json.isJsonObject) {
            val coupon = context.deserialize<DepositRiskFreeTradesCouponData>(
                json, DepositRiskFreeTradesCouponData::class.java
            )
            listOf(coupon)
        } else {
            ErrorReporter.report(IllegalStateException("Unknown coupon: $json"))
            emptyList()
        }

        return CashierCouponData(list)
    }

    companion object {
        /**
         * TypeToken keeps the List element type, which a plain class literal would erase.
         */
        private val COUPONS_LIST_TYPE = object : TypeToken<List<GeneralCouponData>>() {}.type
    }
}
