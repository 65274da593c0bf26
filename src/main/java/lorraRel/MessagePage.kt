package lorraRel

/** One page of a conversation's message history. */
data class MessagePage(
    val conversations: List<Message>,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
)
