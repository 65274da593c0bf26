/*
 * Holds the offered options and their shared colours, which default to no options and zero.
 */
package ui.quickreply

data class QuickReplyState(
    val quickReplyOptions: List<QuickReplyOption> = emptyList(),
    val color: Int = 0,
    val backgroundColor: Int = 0,
)
