/*
 * Reads the payload segment of a proactive-message JWT and parses its JSON into a
 * ProactiveMessageResponse with the injected Json instance.
 */
package app.provider2

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64
import zendesk.logger.Logger
import kotlin.text.Charsets

internal class ProactiveMessageJwtDecoder(private val json: Json) {

    fun decode(jwt: String): ProactiveMessageResponse? {
        // The payload is the second dot-separated, base64-encoded part of the JWT
        val body = jwt.split('.')[1].decodeBase64()?.string(Charsets.UTF_8)
        // Only SerializationException is caught, so a malformed payload is logged under this
        // class's tag and yields null rather than a response.
        return try {
            json.decodeFromString(ProactiveMessageResponse.serializer(), body ?: "")
        } catch (ex: SerializationException) {
            Logger.e("ProactiveMessageJwtDecoder", ex.message)
            null
        }
    }

    companion object {
    }
}
