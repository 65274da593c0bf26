package app.attachments

import lorraRel.Conversation
import java.util.Date

public class ReadTimeTracker {
    /**
     * Keyed by conversation id, with at most one entry per conversation; a later record overwrites
     * it.
     */
    private val readTimes: MutableMap<String, Date> = mutableMapOf<String, Date>()
    public fun getReadTime(conversationId: String): Date? {
        return this.readTimes[conversationId]
    }

    public fun clearReadTime(conversationId: String) {
        this.readTimes.remove(conversationId)
    }

    // Stores the time of the first message from someone else that arrived after the last read time.
    public fun recordReadTime(conversation: Conversation) {
        val lastRead: Date? = conversation.myself?.lastRead
        if (conversation.isOutdated && lastRead != null) {
            // first throws if no message by someone else is newer than lastRead. Nothing is stored
            // when lastRead is null.
            this.readTimes[conversation.id] = conversation.messages.first { message ->
                !message.isAuthoredBy(conversation.myself) && message.received > lastRead
            }.received
        }
    }
}
