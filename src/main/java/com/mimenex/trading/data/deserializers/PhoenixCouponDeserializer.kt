/*
 * Decodes a coupon event in two passes over one JSON object: first the whole object becomes a
 * BaseCoupon, then its "data" member is decoded as a class chosen by that coupon's type. Both
 * passes go through the Gson context, so adapters registered there apply to each part.
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mimenex.trading.data.types.BaseCoupon
import com.mimenex.trading.data.types.CouponData
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData
import com.mimenex.trading.data.types.GeneralCouponData
import com.mimenex.trading.data.websockets.phoenix.response.CouponPhoenixEvent

import java.lang.reflect.Type

internal class PhoenixCouponDeserializer : JsonDeserializer<CouponPhoenixEvent> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CouponPhoenixEvent {
        val coupon = context.deserialize<BaseCoupon>(json, BaseCoupon::class.java)
        val dataJsonElement = (json as JsonObject)[DATA_FIELD]

        // Only the exact type "deposit_free_deals" selects DepositRiskFreeTradesCouponData. Every
        // other type, including an unknown one, falls back to GeneralCouponData.
        val data: CouponData = if (coupon.type == "deposit_free_deals") {
            context.deserialize<DepositRiskFreeTradesCouponData>(dataJsonElement, DepositRiskFreeTradesCouponData::class.java)
        } else {
            context.deserialize<GeneralCouponData>(dataJsonElement, GeneralCouponData::class.java)
        }

        return CouponPhoenixEvent(coupon, data)
    }

    companion object {
        private const val DATA_FIELD = "data"
    }
}
