/*
 * Adds one non-null payload read from the data key; reading it before it is set throws.
 */
package com.mimenex.trading.data

import com.google.gson.annotations.SerializedName

open class SingleResponse<T : Any> : Response() {
    @SerializedName("data")
    lateinit var data: T
}
