package ajOuW3UT0vskee26kniEq5deoQ

/**
 * The conversations list's local storage; the list keeps nothing there but what [clear] removes.
 */
internal interface ConversationsStorage {
    suspend fun clear()
}
