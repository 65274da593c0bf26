/*
 * Carries a channel, client id and subscription as a kotlinx-serializable record, with optional
 * ext and id.
 */
package zendesk.faye.internal

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * Callers may omit ext and id, which then default to null.
 */
@Serializable
internal data class SubscribeRequest(
    val channel: String,
    val clientId: String,
    val subscription: String,
    val ext: JsonObject? = null,
    val id: String? = null
)
