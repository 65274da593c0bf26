/*
 * Row kinds whose ordinals, CONVERSATION 0 and LOAD_MORE 1, are the adapter's view type numbers.
 */
package conversation.ui

internal enum class ViewType {
    CONVERSATION,
    LOAD_MORE
}
