/*
 * Keeps an in-memory cache of conversation list entries in step with a chat repository and returns
 * updated copies of the list screen state. Fetched or event-supplied conversations are mapped to
 * entries by the entry factory, merged with the cached entries, sorted newest first, written back
 * to the cache, and then placed in the state. Most event handlers rebuild the list from the cache
 * rather than from the incoming state, so the cache is the shared source for the merge. Many
 * updates clear the cache and refill it with the merged list, while the load paths add to the
 * cache without clearing it. The load-more footer is handled apart from real conversations: it is
 * stripped before caching and added or restyled on the state's list.
 */
package app.providers2

import lorraRel.Conversation
import persistent.collections.PersistentList
import persistent.collections.toPersistentList
import zendesk.core.ui.android.internal.model.ConversationEntry
import app.conversations2.ConversationsListState
import app.conversations2.ConversationsStatus
import app.conversations2.ScreenStatus
import ajOuW3UT0vskee26kniEq5deoQ.ConversationEntryCache
import chat.messages.MessagingTheme
import chat.repository.ChatRepository
import chat.repository.Result2
import lorraRel.ConversationsPagination
import lorraRel.Message
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import zendesk.logger.Logger

/**
 * Orders entries newest first by display date. A missing utcTime counts as 0, so an item with no
 * time sorts after every dated item. Example: times 100 and 200 give 200.compareTo(100) = 1, so
 * the 100 entry goes after the 200 entry. A LoadMore entry compares equal to anything, so its
 * position is not set by dates.
 */
private class EntryDateComparatorOne : java.util.Comparator<ConversationEntry> {
    override fun compare(o1: ConversationEntry?, o2: ConversationEntry?): Int {
        // A null argument makes the pair compare equal instead of throwing.
        if (o2 == null || o1 == null) return 0
        val d1 = when (o1) {
            is ConversationEntry.ConversationItem -> o1.displayDate
            is ConversationEntry.LoadMore -> null
        }
        val d2 = when (o2) {
            is ConversationEntry.ConversationItem -> o2.displayDate
            is ConversationEntry.LoadMore -> null
        }
        return when {
            d1 == null || d2 == null -> 0
            else -> (d2.utcTime ?: 0L).compareTo(d1.utcTime ?: 0L)
        }
    }
}


/**
 * Same newest-first ordering as EntryDateComparatorOne; it is used after a conversation is removed
 * from the list.
 */
private class EntryDateComparatorTwo : java.util.Comparator<ConversationEntry> {
    override fun compare(o1: ConversationEntry?, o2: ConversationEntry?): Int {
        if (o2 == null || o1 == null) return 0
        val d1 = when (o1) {
            is ConversationEntry.ConversationItem -> o1.displayDate
            is ConversationEntry.LoadMore -> null
        }
        val d2 = when (o2) {
            is ConversationEntry.ConversationItem -> o2.displayDate
            is ConversationEntry.LoadMore -> null
        }
        return when {
            d1 == null || d2 == null -> 0
            else -> (d2.utcTime ?: 0L).compareTo(d1.utcTime ?: 0L)
        }
    }
}


/**
 * Same newest-first ordering; it is used by mergeEntries after an entry is replaced or appended.
 */
private class UpdatedEntryComparator : java.util.Comparator<ConversationEntry> {
    override fun compare(o1: ConversationEntry?, o2: ConversationEntry?): Int {
        if (o2 == null || o1 == null) return 0
        val d1 = when (o1) {
            is ConversationEntry.ConversationItem -> o1.displayDate
            is ConversationEntry.LoadMore -> null
        }
        val d2 = when (o2) {
            is ConversationEntry.ConversationItem -> o2.displayDate
            is ConversationEntry.LoadMore -> null
        }
        return when {
            d1 == null || d2 == null -> 0
            else -> (d2.utcTime ?: 0L).compareTo(d1.utcTime ?: 0L)
        }
    }
}


/**
 * Every method that changes the list returns a new ConversationsListState. The in-memory cache is
 * the only state this class changes; the chat repository calls are only forwarded.
 */
internal class ConversationsListRepository(
    private val conversationKit: ChatRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val mapper: ConversationEntryFactory,
    private val conversationsListInMemoryCache: ConversationEntryCache
) {

    // Drops the conversation from the cached list, then stores the resulting conversations back in the cache.
    private suspend fun excludeConversationFromSession(
        session: ConversationsListState,
        conversationId: String,
    ): ConversationsListState {
        // Builds the list from the cache, not from session.entries, so the cache decides what
        // stays.
        val updatedSession = session.withConversations(
            conversationsListInMemoryCache.entries.values.excludeConversationById(conversationId, session).toPersistentList(),
        )
        // Writes the result back so the cache matches the returned state.
        replaceCachedConversations(updatedSession.entries)
        return updatedSession
    }

    /**
     * Maps each conversation with the session's theme and keeps the input order.
     */
    private suspend fun mapEntries(
        entries: List<Conversation>,
        session: ConversationsListState,
    ): List<ConversationEntry> {
        return entries.map {
            mapper.createEntry(it, session.theme)
        }
    }

    /**
     * Sorts by dateTimeStamp with the newest first, as the date comparators also do.
     */
    private suspend fun mapAndSortEntries(
        entries: List<Conversation>,
        session: ConversationsListState,
    ): PersistentList<ConversationEntry> = mapEntries(entries, session)
        .sortedByDescending { it.dateTimeStamp }
        .toPersistentList()


    /**
     * Fetches one page at the given offset. On success it merges the page into the state's
     * entries, resets the cache to the merge, and reports the sorted cache. On failure the state
     * is only marked failed when updateStateIfFailed is true.
     */
    suspend fun refreshConversations(
        conversationsListScreenState: ConversationsListState,
        updateStateIfFailed: Boolean = false,
        offset: Int = 0
    ): ConversationsListState {
        return try {
            when (val result = fetchConversations(offset)) {
                is Result2.Success -> {
                    val conversations = result.value.conversations
                    // Mapping runs on the default dispatcher, which keeps that work off the
                    // caller's context.
                    val entries = withContext(defaultDispatcher) {
                        conversations.map { mapper.createEntry(it, conversationsListScreenState.theme) }
                    }
                    // The state's entries come first and the new page is appended. Nothing removes
                    // a conversation id that appears in both lists here. LoadMore entries are
                    // dropped so the footer is never cached.
                    replaceCachedConversations(conversationsListScreenState.entries.combineConversations(entries).removeLoadMoreEntries())
                    // The entry list and the count are both read from the cache after the reset,
                    // so the state shows what the cache holds and not only the fetched page.
                    withLoadResult(
                        conversationsListScreenState,
                        ConversationsStatus.SUCCESS,
                        conversationsListInMemoryCache.entries.values.sortedWith(EntryDateComparatorOne()),
                        result.value.hasMore,
                        conversationsListInMemoryCache.entries.values.count()
                    )
                }
                is Result2.Failure -> {
                    Logger.e(
                        TAG,
                        "Failure when refreshing conversations"
                    )
                    // Callers that refresh in the background can leave the current state as it is
                    // on a failed fetch.
                    if (updateStateIfFailed) {
                        withError(
                            result.cause,
                            conversationsListScreenState,
                            ConversationsStatus.FAILED_CONVERSATIONS
                        )
                    } else {
                        conversationsListScreenState
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; any other exception becomes a
            // FAILED_CONVERSATIONS state.
            if (e is CancellationException) throw e

            Logger.e(TAG, "Unexpected failure when refreshing conversations")
            withError(e, conversationsListScreenState, ConversationsStatus.FAILED_CONVERSATIONS)
        }
    }

    /**
     * Clearing must happen before adding, or entries dropped from the new list would stay in the
     * cache.
     */
    private fun replaceCachedConversations(mergeConversations: List<ConversationEntry>) {
        conversationsListInMemoryCache.clear()
        conversationsListInMemoryCache.addEntries(mergeConversations)
    }

    /**
     * Footer entries are found by their shared LOAD_MORE_ID, not by their type.
     */
    private fun List<ConversationEntry>.removeLoadMoreEntries(): List<ConversationEntry> =
        this.filterNot { it.id == ConversationEntry.LOAD_MORE_ID }

    /**
     * Adds a loaded batch to the cache without clearing it. The state's list becomes only this
     * batch. An empty batch changes only the status.
     */
    suspend fun applyLoadedConversations(
        state: ConversationsListState,
        conversationsListState: ConversationsStatus,
        conversations: List<Conversation>,
        shouldLoadMore: Boolean
    ): ConversationsListState {
        val entries = buildConversationEntries(conversations, state)
        // With no conversations, the cache and the entries are left as they are.
        if (entries.isNotEmpty()) {
            conversationsListInMemoryCache.addEntries(entries)
            return withLoadResult(state, conversationsListState, entries, shouldLoadMore)
        }
        return withConversationsStatus(state, conversationsListState)
    }

    /**
     * Merges the state's entries with the new batch and adds them to the cache without clearing
     * it. The state then takes the cache's values in the cache's own order, unsorted, with
     * cachedCount set from the cache.
     */
    suspend fun updateConversationsList(
        conversations: List<Conversation>,
        state: ConversationsListState,
        shouldLoadMore: Boolean
    ): ConversationsListState {
        val entries = buildConversationEntries(conversations, state)
        val mergeConversations = state.entries.combineConversations(entries).removeLoadMoreEntries()
        conversationsListInMemoryCache.addEntries(mergeConversations)
        return state.copy(
            entries = conversationsListInMemoryCache.entries.values.toPersistentList(),
            loadMore = shouldLoadMore,
            cachedCount = conversationsListInMemoryCache.entries.count()
        )
    }

    /**
     * Maps the new conversation and merges it into the cached list: it replaces an entry with the
     * same id or is appended, then the list is sorted. The cache is reset to the result.
     */
    suspend fun handleConversationAdded(
        conversation: Conversation,
        state: ConversationsListState
    ): ConversationsListState {
        Logger.d(TAG, "ConversationAdded Event. Id = ${conversation.id}")
        return withContext(defaultDispatcher) {
            val conversationEntry = mapper.createEntry(conversation, state.theme)
            val merges = buildConversationState(
                conversationEntry,
                state,
                conversationsListInMemoryCache.entries.values
            )
            replaceCachedConversations(merges.entries)
            merges
        }
    }

    /**
     * Removes the id from the cached entries, rethemes and sorts the rest, then resets the cache
     * to that list. An id that is not cached leaves the same entries, rethemed and sorted.
     */
    suspend fun handleConversationRemoved(
        conversationId: String,
        state: ConversationsListState
    ): ConversationsListState {
        Logger.d(TAG, "ConversationRemoved Event. Id = $conversationId")
        return withContext(defaultDispatcher) {
            val entries = conversationsListInMemoryCache.entries.values.excludeConversationById(
                conversationId,
                state
            )
            val merges = state.withConversations(entries.toPersistentList())
            replaceCachedConversations(merges.entries)
            merges
        }
    }

    /**
     * Fetches the conversation again and stores it with its unread count set to 0. A failed fetch
     * or any thrown exception returns the state unchanged.
     */
    suspend fun handleConversationRead(
        conversationId: String,
        state: ConversationsListState
    ): ConversationsListState {
        Logger.d(
            TAG,
            "Conversation Activity Read Event. Id = $conversationId"
        )
        return withContext(defaultDispatcher) {
            try {
                when (val result = getConversationById(conversationId)) {
                    is Result2.Success -> {
                        val entry = mapper.createEntry(result.value, state.theme)
                        // The cast assumes the factory returned a ConversationItem; if it does
                        // not, the exception is caught below and the state is returned unchanged.
                        Logger.d(
                            TAG,
                            "Reset counter this ${(entry as ConversationEntry.ConversationItem).unreadMessages} .Event. Id = $conversationId"
                        )
                        val entries =
                            buildConversationState(
                                entry.resetUnreadCount(),
                                state,
                                conversationsListInMemoryCache.entries.values
                            )
                        replaceCachedConversations(entries.entries)
                        entries
                    }
                    is Result2.Failure -> {
                        Logger.e(
                            TAG,
                            "Failure when ConversationReadReceived and fetching conversation $conversationId"
                        )
                        state
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.e(
                    TAG,
                    "Failure when ConversationReadReceived id: $conversationId" +
                            "and fetching conversation unexpected exception ${e.message}"
                )
                state
            }
        }
    }

    /**
     * Fetches the conversation for the given id and lets the factory update its entry with the
     * message, the active flag and the unread count cached so far. When shouldResetCount is true,
     * the unread count is then set to 0. Failures return the state unchanged.
     */
    suspend fun handleMessageChanged(
        messageId: String,
        message: Message,
        state: ConversationsListState,
        isActive: Boolean = false,
        shouldResetCount: Boolean = false
    ): ConversationsListState {
        Logger.d(TAG, "Message Changed Event received. Id = $messageId")
        return withContext(defaultDispatcher) {
            try {
                when (val result = getConversationById(messageId)) {
                    is Result2.Success -> {
                        val entry = mapper.createEntry(result.value, state.theme)
                        // getUnreadCount reads the cache before replaceCachedConversations runs
                        // below, so the factory receives the count from before this event.
                        val conversation = mapper.updateConversationItem(
                            result.value,
                            entry,
                            message,
                            result.value.myself,
                            isActive,
                            getUnreadCount(messageId),
                            state.theme
                        )
                        val entries =
                            buildConversationState(
                                resetUnreadIfNeeded(shouldResetCount, conversation),
                                state,
                                conversationsListInMemoryCache.entries.values
                            )
                        replaceCachedConversations(entries.entries)
                        entries
                    }
                    is Result2.Failure -> {
                        Logger.e(
                            TAG,
                            "Failure when Message Changed and fetching conversation $messageId"
                        )
                        state
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.e(
                    TAG,
                    "Failure when Message Changed id: $messageId" +
                            "and fetching conversation unexpected exception ${e.message}"
                )
                state
            }
        }
    }

    /**
     * Only true clears the unread count; false returns the entry as it is.
     */
    private fun resetUnreadIfNeeded(
        shouldResetCount: Boolean,
        updatedConversationEntryWithMessage: ConversationEntry
    ) =
        when (shouldResetCount) {
            true -> updatedConversationEntryWithMessage.resetUnreadCount()
            false -> updatedConversationEntryWithMessage
        }

    /**
     * Offset 0 asks for the first page.
     */
    suspend fun fetchConversations(
        offset: Int = 0
    ): Result2<ConversationsPagination> {
        return conversationKit.getConversations(offset = offset)
    }

    suspend fun createConversation(): Result2<Conversation> {
        return conversationKit.createConversation()
    }

    private suspend fun getConversationById(conversationId: String): Result2<Conversation> {
        return conversationKit.getConversation(conversationId)
    }

    /**
     * Maps on the default dispatcher with the state's theme and keeps the order. An empty input
     * gives an empty list.
     */
    suspend fun buildConversationEntries(
        conversations: List<Conversation>,
        state: ConversationsListState
    ): List<ConversationEntry> {

        return withContext(defaultDispatcher) {
            conversations.map { mapper.createEntry(it, state.theme) }
        }
    }

    /**
     * Sets the footer state of the list. If a LoadMore with the new item's id is already present,
     * its status is changed only when it differs. Otherwise a new footer is appended, unless the
     * status is NONE. Example: a list with no footer and status NONE comes back as an unchanged
     * copy.
     */
    fun withLoadMoreStatus(
        conversations: PersistentList<ConversationEntry>,
        loadMoreStatus: ConversationEntry.LoadMoreStatus,
        messagingTheme: MessagingTheme
    ): PersistentList<ConversationEntry> {
        val newConversations = conversations.toMutableList()
        val newLoadMore = mapper.createLoadMoreItem(loadMoreStatus, messagingTheme)
        // The return inside this lambda leaves withLoadMoreStatus itself, so the append below is
        // skipped once a matching footer is found.
        conversations.map { conversationEntry ->
            if (newLoadMore.id == conversationEntry.id && newLoadMore is ConversationEntry.LoadMore && conversationEntry is ConversationEntry.LoadMore) {
                return newConversations.updateLoadMoreStatus(conversationEntry, newLoadMore)
            }
        }
        if (loadMoreStatus != ConversationEntry.LoadMoreStatus.NONE) {
            newConversations.add(newLoadMore)
        }
        return newConversations.toPersistentList()
    }

    /**
     * Returns the list unchanged when the status already matches, which avoids rebuilding the
     * footer.
     */
    private fun MutableList<ConversationEntry>.updateLoadMoreStatus(
        currentLoadMoreEntry: ConversationEntry.LoadMore,
        newLoadMoreEntry: ConversationEntry.LoadMore
    ): PersistentList<ConversationEntry> =
        if (newLoadMoreEntry.status != currentLoadMoreEntry.status) {
            this.applyLoadMoreStatus(newLoadMoreEntry.status)
        } else {
            this
        }.toPersistentList()

    /**
     * Copies every LoadMore entry with the new status and leaves conversation items as they are.
     */
    private fun MutableList<ConversationEntry>.applyLoadMoreStatus(
        status: ConversationEntry.LoadMoreStatus
    ) =
        map {
            if (it is ConversationEntry.LoadMore) {
                it.copy(status = status)
            } else {
                it
            }
        }

    /**
     * Replaces the entry whose id matches in place, or appends it when no entry matches. The other
     * entries get the state's theme, and the result is sorted newest first. Example: cached A at
     * 300 and B at 100 plus a new C at 200 gives [A, B, C], which sorts to [A, C, B].
     */
    private fun mergeEntries(
        conversations: Collection<ConversationEntry>,
        updatedEntry: ConversationEntry,
        state: ConversationsListState
    ): List<ConversationEntry> {
        // The flag is set inside the fold, so it is only true once the fold has finished.
        var shouldMerge = false // Update if the conversation is already in the list otherwise append

        val updatedConversationEntries = conversations.fold(listOf<ConversationEntry>()) { acc, next ->
            if (next.id == updatedEntry.id) {
                shouldMerge = true
                // The updated entry is used as given, without applyTheme; it was already built
                // with state.theme.
                acc.plus(updatedEntry)
            } else {
                acc.plus(mapper.applyTheme(next, state.theme))
            }
        }

        return if (shouldMerge) {
            updatedConversationEntries
        } else {
            updatedConversationEntries.plus(updatedEntry)
        }.sortedWith(UpdatedEntryComparator()).toList()
    }

    /**
     * Drops every entry with the id, rethemes the rest, and sorts newest first.
     */
    private fun Collection<ConversationEntry>.excludeConversationById(
        conversationId: String,
        state: ConversationsListState
    ) = this.fold(listOf<ConversationEntry>()) { acc, next ->
        if (next.id != conversationId) {
            acc.plus(mapper.applyTheme(next, state.theme))
        } else {
            acc
        }
    }.toList().sortedWith(EntryDateComparatorTwo()).toList()

    /**
     * Reads the cached unread count; an id that is not in the cache gives 0.
     */
    fun getUnreadCount(conversationId: String): Int {
        return (conversationsListInMemoryCache.getEntry(conversationId) as ConversationEntry.ConversationItem?)?.unreadMessages ?: 0
    }

    /**
     * Works only on a ConversationItem; for any other entry the cast throws.
     */
    private fun ConversationEntry.resetUnreadCount(): ConversationEntry =
        (this as ConversationEntry.ConversationItem).copy(unreadMessages = 0)

    /**
     * A plain concatenation: nothing is removed or merged by id.
     */
    private fun List<ConversationEntry>.combineConversations(
        paginatedConversations: List<ConversationEntry>
    ) = this.plus(paginatedConversations)

    /**
     * Merges the entry into the given cached entries and puts the result into the state. The cache
     * itself is not written here; callers reset it afterwards.
     */
    private fun buildConversationState(
        conversationEntry: ConversationEntry,
        state: ConversationsListState,
        cachedConversations: Collection<ConversationEntry>
    ): ConversationsListState {
        val entries = mergeEntries(cachedConversations, conversationEntry, state)

        return state.withConversations(entries.toPersistentList())
    }

    /**
     * isSuccessful wins over isLoading; when both are false the status is FAILED.
     */
    fun createScreenState(
        isSuccessful: Boolean = false,
        isLoading: Boolean = false,
        state: ConversationsListState
    ): ConversationsListState {
        return state.withScreenStatus(
            when {
                isSuccessful -> {
                    ScreenStatus.SUCCESS
                }
                isLoading -> {
                    ScreenStatus.LOADING
                }
                else -> {
                    ScreenStatus.FAILED
                }
            }
        )
    }

    private companion object {
        /**
         * Used as the tag for every log line from this class.
         */
        private const val TAG = "ConversationsListRepository"
    }
}
