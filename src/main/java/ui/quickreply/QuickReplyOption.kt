/*
 * A read-only quick-reply choice that pairs an id with its display text.
 */
package ui.quickreply

data class QuickReplyOption(
    val id: String,
    val text: String,
)
