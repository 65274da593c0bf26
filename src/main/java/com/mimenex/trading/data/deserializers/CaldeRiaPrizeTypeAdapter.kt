/*
 * Converts CaldeRia.Prize values to and from a JSON object that holds a "unit" string and a nested
 * "value" object. When reading, the unit picks one of four Prize subtypes and the single field to
 * read from the value object. When writing, the subtype picks that same field, and src.type
 * becomes the unit, so a prize whose type matches its subtype's unit reads back unchanged.
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.mimenex.trading.data.types.marathon.CaldeRia

import java.lang.reflect.Type

internal class CaldeRiaPrizeTypeAdapter : JsonSerializer<CaldeRia.Prize>, JsonDeserializer<CaldeRia.Prize> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CaldeRia.Prize {
        json.asJsonObject.apply {
            val value = this.getAsJsonObject(VALUE_FIELD)
            // The unit is read before the branch, so a missing "unit" throws here rather than
            // reaching the unknown-type error. The raw string is passed into each prize as its
            // type.
            val type = this[UNIT_FIELD].asString

            // Example: {"unit":"rft","value":{"usd_sum":50}} gives Rft(50, "rft"). deposit_bonus
            // reads percent as Int while the other three read Long, and any other unit throws
            // JsonParseException.
            return when (type) {
                "no_deposit_bonus" -> CaldeRia.Prize.NoDepositBonus(value[USD_AMOUNT_FIELD].asLong, type)
                "rft" -> CaldeRia.Prize.Rft(value[USD_SUM_FIELD].asLong, type)
                "benefit_coins" -> CaldeRia.Prize.BenefitCoins(value[AMOUNT_FIELD].asLong, type)
                "deposit_bonus" -> CaldeRia.Prize.DepositBonus(value[PERCENT_FIELD].asInt, type)
                else -> throw JsonParseException("Unknown prizeType: $type")
            }
        }
    }

    override fun serialize(src: CaldeRia.Prize, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            add(UNIT_FIELD, context.serialize(src.type))
            // The when has no else branch, so every Prize subtype must have a branch here, and the
            // field it writes must be the one deserialize reads for that unit.
            add(VALUE_FIELD, with(src) {
                when (this) {
                    is CaldeRia.Prize.Rft -> JsonObject().apply {
                        add(USD_SUM_FIELD, context.serialize(usdSum))
                    }

                    is CaldeRia.Prize.BenefitCoins -> JsonObject().apply {
                        add(AMOUNT_FIELD, context.serialize(amount))
                    }

                    is CaldeRia.Prize.DepositBonus -> JsonObject().apply {
                        add(PERCENT_FIELD, context.serialize(percent))
                    }

                    is CaldeRia.Prize.NoDepositBonus -> JsonObject().apply {
                        add(USD_AMOUNT_FIELD, context.serialize(usdAmount))
                    }
                }
            })
        }
    }

    companion object {
        private const val UNIT_FIELD = "unit"
        private const val VALUE_FIELD = "value"
        private const val USD_SUM_FIELD = "usd_sum"
        private const val AMOUNT_FIELD = "amount"
        private const val PERCENT_FIELD = "percent"
        private const val USD_AMOUNT_FIELD = "usd_amount"
    }
}
