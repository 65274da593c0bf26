/*
 * Pairs an Int proactive message id with a String campaign id, compared by value.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ProactiveMessageClickedDetails
@InternalZendeskApi
public constructor(
    val proactiveMessageId: Int,
    val campaignId: String,
)
