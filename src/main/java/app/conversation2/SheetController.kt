package app.conversation2

import auth.token.authorizationHeader
import chat.errors.ConversationNotFoundException
import chat.errors.EmptyMessageException
import chat.errors.MessageStoreException
import model.MessageContent
import model.MessageItem

class SheetController(
    private val queryResults: MessageStore,
    private val messageSender: AppRepository,
    private val activityEvents: ConversationRemoteDataSource,
) {

    companion object

    suspend fun syncDeviceLocale(deviceLocale: String) {
        val authHeader = getCurrentUser().authorizationHeader()
        activityEvents.setDeviceLocale(authHeader, deviceLocale)
    }

    @Throws(EmptyMessageException::class, ConversationNotFoundException::class, MessageStoreException::class)
    suspend fun saveMessage(conversationId: String, message: MessageItem): MessageItem {
        // Text messages with blank content are rejected before any lookup.
        if ((message.content as? MessageContent.Text)?.text?.isBlank() == true) {
            // Non-text content never gets here: the safe cast yields null, and null == true is
            // false.
            throw EmptyMessageException()
        }

        // The lambda throws before requireNotNull can build its IllegalArgumentException, so a
        // null lookup reaches callers only as ConversationNotFoundException.
        requireNotNull(findConversation(conversationId)) { throw ConversationNotFoundException() }
        return queryResults.storeMessage(conversationId, message)
    }

}
