/*
 * Builds a PaymentCountry from just the "iso" string nested under the element's "attributes"
 * object and ignores all other fields. A missing attributes object or iso value makes the read
 * throw rather than produce a null iso.
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mimenex.trading.data.rest.api.response.PaymentCountry

import java.lang.reflect.Type

internal class PaymentCountryDeserializer : JsonDeserializer<PaymentCountry> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PaymentCountry {
        return PaymentCountry(
                iso = json.asJsonObject.getAsJsonObject(ATTRIBUTES_DATA_FIELD)[ISO_ATTRIBUTE_NAME].asString
        )
    }

    companion object {
        private const val ATTRIBUTES_DATA_FIELD = "attributes"
        private const val ISO_ATTRIBUTE_NAME = "iso"
    }
}
