package app.conversation2

import auth.token.authorizationHeader
import chat.errors.ConversationNotFoundException
import chat.errors.EmptyMessageException
import chat.errors.MessageStoreException
import model.MessageContent
import model.MessageItem
import app.conversation2.ConversationModels.ContentTypes
import app.conversation2.ConversationModels.ContentWidth
import app.conversation2.ConversationModels.Conversation
import app.conversation2.ConversationModels.ConversationsPagination
import app.conversation2.ConversationModels.VisitType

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

// This file shows part 10 of 15 of the SheetController class. The remaining parts hold its other members.
// This part loads conversations (with or without the cache), syncs files, uploads a file and handles a visit.
// Members of this class used here, declared in other parts:
//   suspend fun getCurrentUser(): User
suspend fun handleVisit(visitType: VisitType) {
    messageSender.recordVisit(visitType)
}

suspend fun loadConversations(offset: Int, fromCache: Boolean): ConversationsPagination {
    // An empty cache falls through to the network starting at offset 0, whatever offset was asked
    // for.
    if (fromCache) {
        val cachedMessages = queryResults.getConversations()
        if (cachedMessages.isNotEmpty()) {
            // A cache hit ignores offset and reports hasMore as false, so paging stops at whatever
            // the cache holds.
            return ConversationsPagination(
                conversations = queryResults.getConversations(),
                hasMore = false
            )
        } else {
            // nothing cached yet: load from the start without the cache
            return loadConversations(0, fromCache = false)
        }

    } else {
        val user = getCurrentUser()
        // get the authorization header
        var token = authorizationHeader(user)
        val userId = getCurrentUser().userId
        val response = activityEvents.fetchMessages(token, userId, offset)
        // The fetched page is saved so a later call with fromCache can serve it.
        queryResults.saveConversations(response.conversations)
        return response
    }
}

suspend fun syncFiles() {
    // get user
    val user = getCurrentUser()
    val contentWidth = user.contentWidth

    // Without a known content width, no login happens and the sync does nothing.
    if (contentWidth !is ContentWidth.Known) return

    activityEvents.loginWithUser(
        contentWidth = contentWidth.value,
        userId = getCurrentUser().userId,
        kitId = messageSender.getConversationKitId(),
        kitToken = messageSender.getConversationKitToken()
    )
}

suspend fun uploadFile(
    fileName: String, messageId: String, conversationId: String
): Conversation {
    // The content type is always the default, whatever the file name.
    return queryResults.uploadFile(fileName, ContentTypes.Default(), messageId, conversationId)
}
}
