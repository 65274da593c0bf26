/*
 * Top-level JSON:API envelope: optional data of the given type and an optional error list.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.Error

open class JsonApiResponse<DATA : Any?> {
    @SerializedName("data")
    var data: DATA? = null
        /**
         * Only Gson sets these, through reflection; keys absent from the JSON stay null.
         */
        private set

    @SerializedName("errors")
    var errors: List<Error>? = null
        private set
}
