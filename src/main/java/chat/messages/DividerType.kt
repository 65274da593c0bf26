package chat.messages

/** Kind of divider in the message list. */
enum class DividerType {
    /**
     * A when expression covering both constants needs no else branch.
     */
    NewMessagesDivider,
    TimeStampDivider,
}
