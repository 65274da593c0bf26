package app.auth3

import zendesk.core.android.internal.InternalZendeskApi

/**
 * Represents a user in the Zendesk SDK.
 */
data class ZendeskUser @InternalZendeskApi constructor(
    val id: String,
    val externalId: String?,
    val authenticationType: AuthenticationType
)
