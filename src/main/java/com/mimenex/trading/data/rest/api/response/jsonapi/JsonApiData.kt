/*
 * One JSON:API resource object: typed attributes plus id and type strings.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

open class JsonApiData<Attributes : Any> {
    /**
     * Each lateinit field throws on read if the JSON lacked it.
     */
    @SerializedName("attributes")
    lateinit var attributes: Attributes

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("type")
    lateinit var type: String
}
