/*
 * Open base with a nullable batch_key read from JSON, whose setter is private.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

open class BatchedDataResponse {

    @SerializedName("batch_key")
    var batchKey: String? = null
        private set
}
