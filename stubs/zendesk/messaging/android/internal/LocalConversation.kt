// Stand-in for the Zendesk Messaging SDK's conversation store and its messaging server (neither is served
// here; the server side is not rebuilt): the SDK screens keep one conversation on the device. A message
// the user sends is kept as sent, with the conversation fields set through Messaging as its metadata.
package zendesk.messaging.android.internal

import chat.errors.BlankMessageException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lorraRel.ContentTypes
import lorraRel.Message
import lorraRel.MessageContent

object LocalConversation {

    const val CONVERSATION_ID = "local-conversation"

    private val fields = ConcurrentHashMap<String, Any>()
    private val mutableMessages = MutableStateFlow<List<Message>>(emptyList())

    /** The conversation's messages, oldest first. */
    val messages: StateFlow<List<Message>> = mutableMessages.asStateFlow()

    /** Replaces the fields sent along with the next messages. */
    fun setConversationFields(fields: Map<String, Any>) {
        this.fields.clear()
        this.fields.putAll(fields)
    }

    fun conversationFields(): Map<String, Any> = HashMap(fields)

    /**
     * Keeps [text] as a message of the user, sent, with the current conversation fields.
     * @throws BlankMessageException for blank text
     */
    fun send(text: String): Message {
        if (text.isBlank()) throw BlankMessageException()
        val message = Message.create(MessageContent.Text(text.trim()), metadata = conversationFields())
            .copy(status = ContentTypes.Sent())
        mutableMessages.update { it + message }
        return message
    }

    /** Forgets the conversation and its fields (the user logged out). */
    fun clear() {
        fields.clear()
        mutableMessages.value = emptyList()
    }
}
