/*
 * Carries a new status as a plain string; the companion constants give the green and red values,
 * but nothing limits status to them.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

data class ZalriTorChangedStatusEvent(
    @SerializedName("status") val status: String
) : PhoenixData {

    companion object {
        const val GREEN_VERIFICATION_STATUS = "green"
        const val RED_VERIFICATION_STATUS = "red"
    }
}
