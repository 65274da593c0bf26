/*
 * Holds the fields of one Bayeux connect message so kotlinx.serialization can encode it as JSON.
 */
package zendesk.faye.internal

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * Optional ext and id default to null when not supplied.
 */
@Serializable
internal data class ConnectRequest(
    override val channel: String,
    val clientId: String,
    val connectionType: String,
    override val ext: JsonObject? = null,
    override val id: String? = null
) : Request
