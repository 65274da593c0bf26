package app.conversation2

import app.chat.effects.ConnectivityObserver
import chat.errors.ConversationNotFoundException
import kotlin.coroutines.cancellation.CancellationException as PassThroughException
import java.util.concurrent.TimeUnit
import lorraRel.ContentTypes
import model.MessageItem

class ConversationSyncService(
    private val messageStore: MessageStore,
    private val api: ChatApi,
    private val connectivityObserver: ConnectivityObserver,
) {
    suspend fun sendMessage(message: MessageItem, conversationId: String): MessageItem {
        // This check sits outside the try block, so a missing conversation never gets a failed
        // message saved.
        findConversation(conversationId) ?: throw ConversationNotFoundException()
        return try {
            // Anything thrown here, other than PassThroughException, is saved as a failed message
            // below.
            connectivityObserver.waitForConnection(SEND_TIMEOUT_MILLIS)
            val sentMessage = prepareMessage(message = message, conversationId = conversationId)
            val conversation =
                messageStore.saveMessage(
                    conversationId = conversationId,
                    item = sentMessage,
                    replacingLocalId = message.localId,
                )
            storeConversation(conversation)
            val user = messageStore.fetchCurrentUser()
            storeUser(user)
            sentMessage
        } catch (error: PassThroughException) {
            // Passed on without marking the message as failed.
            throw error
        } catch (error: Throwable) {
            // Saves the original message under its own local id, with content built from the
            // error, so it replaces the pending entry. The error is still rethrown.
            messageStore.saveMessage(
                conversationId = conversationId,
                item = message.copyWithDefaults(content = ContentTypes.fromThrowable(error)),
                replacingLocalId = message.localId,
            )
            throw error
        }
    }

    private companion object {
        /**
         * One minute, or 60,000 milliseconds.
         */
        val SEND_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
