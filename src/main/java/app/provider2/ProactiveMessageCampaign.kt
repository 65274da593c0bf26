/*
 * Serializable campaign identifier, read as part of the decoded JWT payload.
 */
package app.provider2

import kotlinx.serialization.Serializable

@Serializable
data class ProactiveMessageCampaign(val id: String)
