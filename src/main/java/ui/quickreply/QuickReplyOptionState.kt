/*
 * Display state for one option; the strings default to empty and the colours to zero.
 */
package ui.quickreply

data class QuickReplyOptionState(
    val id: String = "",
    val text: String = "",
    val color: Int = 0,
    val backgroundColor: Int = 0,
)
