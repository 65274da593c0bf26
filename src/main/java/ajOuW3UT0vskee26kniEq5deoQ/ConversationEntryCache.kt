package ajOuW3UT0vskee26kniEq5deoQ

import zendesk.core.ui.android.internal.model.ConversationEntry

/**
 * A cache of ConversationEntries.
 */
internal class ConversationEntryCache {

    /**
     * The stored ConversationEntries, keyed by id
     */
    private val cachedEntries: MutableMap<String, ConversationEntry> = LinkedHashMap()

    /**
     * Retrieves the entries in the cache
     */
    val entries: Map<String, ConversationEntry>
        get() = cachedEntries.toMap()

    /**
     * Empties the cache's entries
     */
    fun clear() {
        cachedEntries.clear()
    }

    /**
     * Stores a list of ConversationEntries
     */
    fun addEntries(
        conversationEntries: List<ConversationEntry>
    ) {
        conversationEntries.forEach {
            // A later entry with an existing id replaces the stored one, and the key keeps its
            // original position in the LinkedHashMap order.
            cachedEntries[it.id] = it
        }
    }

    /**
     * retrieves a ConversationEntry with the given id
     */
    fun getEntry(
        conversationId: String
    ): ConversationEntry? = cachedEntries[conversationId]
}
