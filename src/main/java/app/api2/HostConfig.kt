/*
 * Gson-mapped pair of a host and its certificate string.
 */
package app.api2

import com.google.gson.annotations.SerializedName

data class HostConfig(
    @SerializedName("host") val host: String,
    @SerializedName("certificate") val certificate: String,
)
