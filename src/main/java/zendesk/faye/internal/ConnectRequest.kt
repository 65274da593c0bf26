package zendesk.faye.internal

import jrIInfVZ8101jEm0h0efU1.EXYIxBJ7Qk2YhMoqh
import kotlinx.serialization.Serializable

/**
 * Only clientId and connectionType are required here; ext and id default to null.
 */
@Serializable
internal data class ConnectRequest(
    override val channel: String,
    val clientId: String,
    val connectionType: String,
    override val ext: EXYIxBJ7Qk2YhMoqh? = null,
    override val id: String? = null
) : Request
