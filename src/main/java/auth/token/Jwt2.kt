/*
 * Decodes a JWT's claims into a Jwt2.Unified value with the external id and optional expiry.
 * Parser keeps a lenient Json setup that ignores unknown keys, and parse returns Result2.Failure
 * on any exception instead of throwing.
 */
package auth.token

import chat.repository.Result2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64

sealed class Jwt2 {
    abstract val externalId: String
    abstract val exp: Long?

    @Serializable
    @SerialName("zendesk.conversationkit.android.internal.user.Jwt.Unified")
    class Unified(
        @SerialName("external_id") override val externalId: String,
        override val exp: Long?
    ) : Jwt2()

    class Parser {
        private val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = false
            coerceInputValues = true
        }

        fun parse(jwt: String): Result2<Jwt2> {
            return try {
                // The claims are the base64-encoded second segment of the token.
                val segments = jwt.split('.')
                // A token with no dot throws here, and the catch turns that into a Failure.
                val payloadB64 = segments[1]
                // Bad base64 becomes an empty string, so decoding fails on empty input rather than
                // on null.
                val payload = payloadB64
                    .decodeBase64()
                    ?.string(Charsets.UTF_8)
                    .orEmpty()

                // Decoding always targets Unified; a missing external_id fails, while exp may be
                // null.
                val parsed: Jwt2 = json.decodeFromString(Jwt2.Unified.serializer(), payload)

                Result2.Success(parsed)
            } catch (t: Exception) {
                Result2.Failure(t)
            }
        }
    }
}

/** The Zendesk JWT under the name the action processor uses. */
typealias Jwt = Jwt2
