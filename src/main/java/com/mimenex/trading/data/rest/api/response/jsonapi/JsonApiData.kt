package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All three fields are lateinit; reading one that was never set throws.
 */
open class JsonApiData<Attributes : Any> {
    @JsonKey("attributes")
    lateinit var attributes: Attributes

    @JsonKey("id")
    lateinit var id: String

    @JsonKey("type")
    lateinit var type: String
}
