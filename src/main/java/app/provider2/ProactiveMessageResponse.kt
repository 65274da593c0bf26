package app.provider2

import kotlinx.serialization.Serializable

@Serializable
data class ProactiveMessageResponse(val campaign: ProactiveMessageCampaign, val messages: List<ProactiveMessage>)
