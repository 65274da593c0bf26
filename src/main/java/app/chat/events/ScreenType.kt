/*
 * Enum whose only constant is CONVERSATION_LIST, so a when over it needs one branch.
 */
package app.chat.events

public enum class ScreenType {
    CONVERSATION_LIST
}
