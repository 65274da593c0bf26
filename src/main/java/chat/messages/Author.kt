package chat.messages

/** Author of a chat message. */
sealed class Author {
    /** Author without a known user. */
    object Unknown : Author()

    /** A known user identified by their avatar URL. */
    data class User(val avatarUrl: String) : Author()
}
