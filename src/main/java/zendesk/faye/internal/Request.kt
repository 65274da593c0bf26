package zendesk.faye.internal

import kotlinx.serialization.json.JsonObject

/**
 * What every Bayeux request to the Faye server carries: its channel, an optional ext object and an
 * optional message id.
 */
internal interface Request {
    val channel: String
    val ext: JsonObject?
    val id: String?
}
