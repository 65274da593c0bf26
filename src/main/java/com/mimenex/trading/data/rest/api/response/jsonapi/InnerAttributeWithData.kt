/*
 * Wraps a nested JSON "data" member typed as some JsonApiData; reading it before deserialization
 * throws.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

open class InnerAttributeWithData<DATA : JsonApiData<*>> {
    @SerializedName("data")
    lateinit var data: DATA
}
