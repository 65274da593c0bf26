package app.providers2

import app.providers2.ConversationsListModel.ConversationsListState
import lorraRel.Conversation
import persistent.collections.MuIFGFiSzXwLtjPbxSOrZIswFm
import persistent.collections.uWSCP9nNIvOv50z
import zendesk.core.ui.android.internal.model.ConversationEntry

internal class ConversationsListRepository {

    // Drops the conversation from the cached list, then stores the resulting conversations back in the cache.
    private suspend fun excludeConversationFromSession(
        session: ConversationsListState,
        conversationId: String,
    ): ConversationsListState {
        val updatedSession = ProfileRepository.updateSession(
            session,
            excludeConversation(conversationId, conversationsListInMemoryCache.conversations().values, session).uWSCP9nNIvOv50z(),
        )
        // Keeps the cache in step with the session, since the exclusion reads its list from the
        // cache; without this, a later call would start from the old list.
        replaceCachedConversationsOf(updatedSession.conversations())
        return updatedSession
    }

    private suspend fun mapEntries(
        entries: List<Conversation>,
        session: ConversationsListState,
    ): List<ConversationEntry> {
        return entries.map {
            mapper.buildEntry(conversation = it, theme = session.theme())
        }
    }

    /**
     * Sorts newest first. sortedByDescending is stable, so entries with equal timestamps keep
     * their input order.
     */
    private suspend fun mapAndSortEntries(
        entries: List<Conversation>,
        session: ConversationsListState,
    ): MuIFGFiSzXwLtjPbxSOrZIswFm<ConversationEntry> = mapEntries(entries, session)
        .sortedByDescending { it.dateTimeStamp }
        .uWSCP9nNIvOv50z()
}
