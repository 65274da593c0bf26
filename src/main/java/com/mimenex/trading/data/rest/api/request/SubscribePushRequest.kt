/*
 * Gson body that registers a push token with its bundle_id and nullable project_id. device
 * defaults to "android" unless a value is given.
 */
package com.mimenex.trading.data.rest.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscribePushRequest(
    @SerializedName("token") val token: String,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("project_id") val projectId: String?,
    @SerializedName("device") val device: String = DEVICE_TYPE_MOBILE,
) : Serializable {
    companion object {
        private const val DEVICE_TYPE_MOBILE = "android"
    }
}
