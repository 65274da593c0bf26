/*
 * Serializes an email and a provider name into a request body; when no provider is given, it uses
 * the Play Integrity constant.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class NonceRequestBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("provider")
    val provider: String = NonceProvider.PLAY_INTEGRITY
) {

    object NonceProvider {
        const val PLAY_INTEGRITY = "play_integrity"
    }
}
