/*
 * Same fields as ProactiveMessageClickedDetails, but a separate type, so instances of the two
 * never compare equal.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ProactiveMessageDisplayedDetails
@InternalZendeskApi
public constructor(
    val proactiveMessageId: Int,
    val campaignId: String,
)
