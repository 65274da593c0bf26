package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lorraRel.ConversationType

/** Body of a create-conversation call; a proactive start carries the signed campaign data. */
@Serializable
data class CreateConversationRequestDto(
    @SerialName("type")
    val conversationType: ConversationType = ConversationType.PERSONAL,
    @SerialName("intent")
    val context: ExecutionContext,
    val client: Client,
    val signedCampaignData: String? = null,
    val metadata: Map<String, @Contextual Any?>? = null,
)
