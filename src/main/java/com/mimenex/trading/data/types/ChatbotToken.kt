/*
 * Gson model holding the single string read from the JSON token key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class ChatbotToken(
    @SerializedName("token")
    val token: String,
)
