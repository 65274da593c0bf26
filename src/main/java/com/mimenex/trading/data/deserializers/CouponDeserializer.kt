/*
 * Gson deserializer that reads a coupon's common fields into BaseCoupon, then picks a Coupon
 * subtype from its type string and parses the data field into the matching payload. Deposit bonus
 * types take a list of general coupons, plain coupon types take a single one, and
 * deposit_free_deals takes a risk-free-trades payload. An unknown type or a missing data field is
 * reported and falls back to a bare Coupon holding only the base fields, so such coupons are kept
 * rather than throwing.
 */
package com.mimenex.trading.data.deserializers

import reporting.ErrorReporter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import com.mimenex.trading.data.types.BaseCoupon
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData
import com.mimenex.trading.data.types.GeneralCouponData
import java.lang.reflect.Type

class CouponDeserializer : JsonDeserializer<Coupon> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Coupon {
        val baseCoupon = context.deserialize<BaseCoupon>(json, BaseCoupon::class.java)
        // The cast requires a JSON object; any other element throws ClassCastException here, after
        // BaseCoupon parsing has already run.
        val dataElement = (json as JsonObject).get(DATA_FIELD)
        if (dataElement != null) {

            // Branches test set membership in order, so for example type bonus matches
            // COUPON_TYPES and yields a CommonCoupon.
            return when (baseCoupon.type) {
                in DEPOSIT_BONUS_TYPES -> {
                    val couponsList =
                        context.deserialize<List<GeneralCouponData>>(dataElement, COUPONS_LIST_TYPE)
                    DepositCoupon(
                        coupon = baseCoupon,
                        data = couponsList
                    )
                }
                in COUPON_TYPES -> {
                    val coupon =
                        context.deserialize<GeneralCouponData>(
                            dataElement,
                            GeneralCouponData::class.java
                        )
                    CommonCoupon(
                        coupon = baseCoupon,
                        data = coupon
                    )
                }
                "deposit_free_deals" -> {
                    val coupon = context.deserialize<DepositRiskFreeTradesCouponData>(
                        dataElement,
                        DepositRiskFreeTradesCouponData::class.java
                    )

                    DepositRiskFreeTradesCoupon(baseCoupon, coupon)
                }
                else -> {
                    ErrorReporter
                        .report(IllegalStateException("Unknown coupon type: ${baseCoupon.type}"))
                    // Keeps only the base fields and drops the unrecognized data payload.
                    Coupon(baseCoupon)
                }
            }

        } else {
            ErrorReporter.report(IllegalStateException("There is not data field in coupon $json"))
            return Coupon(baseCoupon)
        }
    }

    companion object {
        private const val DATA_FIELD = "data"
        /**
         * Types whose data is a list of coupons rather than a single one.
         */
        private val DEPOSIT_BONUS_TYPES = setOf("welcome_bonus_deposit", "bonus_deposit")
        private val COUPON_TYPES = setOf("free_deals", "bonus")
        /**
         * TypeToken preserves the List element type for Gson.
         */
        private val COUPONS_LIST_TYPE = object : TypeToken<List<GeneralCouponData>>() {}.type
    }
}
