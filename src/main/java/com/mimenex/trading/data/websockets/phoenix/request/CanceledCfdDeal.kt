/*
 * Gson model of a canceled CFD deal with nullable ric and cancel_reason, so either key may be
 * absent.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload

internal data class CanceledCfdDeal(
    @SerializedName("ric") val ric: String?,
    @SerializedName("cancel_reason") val cancelReason: String?
) : BaseReplyPayload()
