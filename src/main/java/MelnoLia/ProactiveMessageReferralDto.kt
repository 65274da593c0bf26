/*
 * Serializable referral for a proactive message, carrying optional campaign data, messages and
 * postback, a required author, and an intent defaulting to PROACTIVE.
 */
package MelnoLia

import kotlinx.serialization.Serializable

/**
 * Only author has no default, so decoded input must supply it.
 */
@Serializable
data class ProactiveMessageReferralDto(
    val signedCampaignData: String? = null,
    val messages: List<Message>? = null,
    val postback: PostbackDto? = null,
    val author: AuthorDto,
    val intent: ExecutionContext = ExecutionContext.PROACTIVE,
)
