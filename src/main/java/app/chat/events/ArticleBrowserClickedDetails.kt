/*
 * Carries one URL string; data class equality compares only that URL.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ArticleBrowserClickedDetails
@InternalZendeskApi
public constructor(
    val url: String,
)
