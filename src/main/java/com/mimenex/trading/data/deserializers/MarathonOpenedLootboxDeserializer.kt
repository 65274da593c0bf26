/*
 * Reads an opened lootbox from a JSON object that has a "unit" string, a numeric "score" and a
 * nested "value" object, and picks one of four MarathonOpenedLootbox subtypes by unit. Only
 * reading is handled. Unlike the prize adapter, each result also carries the score, and the
 * deposit bonus additionally reads a "code" string from the value object.
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootbox

import java.lang.reflect.Type

internal class MarathonOpenedLootboxDeserializer : JsonDeserializer<MarathonOpenedLootbox> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MarathonOpenedLootbox {
        json.asJsonObject.apply {
            val value = getAsJsonObject(VALUE_FIELD)
            // Score and unit are read before the branch, so every subtype receives them, and a
            // missing score throws even when the unit is unknown.
            val score = this[SCORE_FIELD].asLong
            val type = this[UNIT_FIELD].asString

            return when (type) {
                "no_deposit_bonus" -> MarathonOpenedLootbox.NoDepositBonus(value[USD_AMOUNT_FIELD].asLong, score, type)
                "rft" -> MarathonOpenedLootbox.Rft(value[USD_SUM_FIELD].asLong, score, type)
                "benefit_coins" -> MarathonOpenedLootbox.BenefitCoins(value[AMOUNT_FIELD].asLong, score, type)
                "deposit_bonus" -> MarathonOpenedLootbox.DepositBonus(value[PERCENT_FIELD].asInt, value[CODE_FIELD].asString, score, type)
                else -> throw JsonParseException("Unknown prizeType: $type")
            }
        }
    }

    companion object {
        private const val SCORE_FIELD = "score"
        private const val UNIT_FIELD = "unit"
        private const val VALUE_FIELD = "value"
        private const val USD_SUM_FIELD = "usd_sum"
        private const val AMOUNT_FIELD = "amount"
        private const val PERCENT_FIELD = "percent"
        private const val USD_AMOUNT_FIELD = "usd_amount"
        private const val CODE_FIELD = "code"
    }
}
