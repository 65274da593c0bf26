/*
 * Extends Response with an integer count that Gson reads from the JSON data key.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.Response
import com.google.gson.annotations.SerializedName

class WhatsNewUnseenCountResponse(
    @SerializedName("data")
    val data: Int
) : Response()
