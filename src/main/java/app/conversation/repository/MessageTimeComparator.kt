package app.conversation.repository

import lorraRel.Conversation

/**
 * Orders conversations by their last update time, most recent first.
 */
class MessageTimeComparator<T> : Comparator<Conversation> {
    override fun compare(o1: Conversation, o2: Conversation): Int {
        val lastOriginalMessage1 = o1.lastUpdatedAt
        val lastOriginalMessage2 = o2.lastUpdatedAt
        // Arguments are swapped for newest first; compareValues ranks null lowest, so
        // conversations without a time sort last.
        return compareValues(lastOriginalMessage2, lastOriginalMessage1)
    }
}
