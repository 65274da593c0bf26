/*
 * Chooses a concrete Transaction subclass from the JSON "type" field and has Gson's context decode
 * the whole object as that class.
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.SystemTransaction
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.WithdrawTransaction

import java.lang.reflect.Type

internal class TransactionDeserializer : JsonDeserializer<Transaction> {
    companion object {
        private const val TYPE = "type"
    }
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Transaction {
        val transactionType = (json as JsonObject)[TYPE].asString
        // Matching is exact and case-sensitive: only "withdraw" and "deposit" have their own
        // classes, and every other value, such as "bonus" or "Deposit", decodes as
        // SystemTransaction.
        return when (transactionType) {
            "withdraw" -> context.deserialize(json, WithdrawTransaction::class.java)
            "deposit" -> context.deserialize(json, DepositTransaction::class.java)
            else -> context.deserialize(json, SystemTransaction::class.java)
        }
    }
}
