/*
 * Builds an ActivationStatusResponse from a JSON object, taking the activation flag from "data"
 * and setting success from "success".
 */
package com.mimenex.trading.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mimenex.trading.data.types.cyraZo.ActivationStatusResponse
import java.lang.reflect.Type

/**
 * Reads the activation status envelope: "data" is the activation flag itself. A missing, null or
 * non-boolean "data" counts as not activated.
 */
class ActivationStatusResponseDeserializer : JsonDeserializer<ActivationStatusResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActivationStatusResponse {
        // Throws if the root is not a JSON object.
        val root = json.asJsonObject
        val data = root.get(DATA_FIELD)
        val isActivated = data != null && data.isJsonPrimitive && data.asJsonPrimitive.let {
            // A string counts as activated only when it reads "true" in any case; a number gives
            // false.
            if (it.isBoolean) it.asBoolean else it.asString.toBoolean()
        }
        return ActivationStatusResponse(isActivated).apply {
            // A missing or non-primitive "success" gives false; a string is true only when it
            // reads "true" in any case.
            success = root.get(SUCCESS_FIELD)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        }
    }

    private companion object {
        const val DATA_FIELD = "data"
        const val SUCCESS_FIELD = "success"
    }
}
