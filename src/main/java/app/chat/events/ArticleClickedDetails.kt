/*
 * Records a clicked article by id and title as an immutable value.
 */
package app.chat.events

import zendesk.core.android.internal.InternalZendeskApi

data class ArticleClickedDetails @InternalZendeskApi constructor(
    private val articleId: Long,
    private val articleTitle: String,
)
