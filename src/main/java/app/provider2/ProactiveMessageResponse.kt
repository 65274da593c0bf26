/*
 * Serializable shape of the JWT payload: a campaign plus a list of proactive messages.
 */
package app.provider2

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageResponse(val campaign: ProactiveMessageCampaign, val messages: List<ProactiveMessage>)
