package app.conversation2

import auth.authorizationHeader
import lorraRel.Message
import model.MessageContent

// This file shows part of the ConversationSyncService class. This part prepares an outgoing
// message for sending, with a separate path for file content, and hands it to the repository.
// Members used here, declared in other parts:
//   suspend fun getCurrentUser(): User
class ConversationSyncService(
	private val messageStore: MessageStore,
	private val conversationRepository: ConversationRepository
) {
	/**
	 * Returns whatever Message the repository sends back. In both paths the message timestamp is
	 * sent as messageId, alongside localId.
	 */
	private suspend fun prepareAndSendMessage(message: Message, conversationId: String): Message {
		return when {
			// Only file content takes the attachment path. It gets the content as FileContent plus
			// the whole message as originalMessage.
			message.content is MessageContent.FileContent -> {
				conversationRepository.sendFileMessage(
					authorization = authorizationHeader(getCurrentUser()),
					conversationId = conversationId,
					messageId = message.timestamp,
					localId = message.localId,
					attachment = message.content as MessageContent.FileContent,
					senderId = getCurrentUser().id,
					kitId = messageStore.getConversationKitId(),
					kitToken = messageStore.getConversationKitToken(),
					originalMessage = message
				)
			}
			else -> {
				// Every other content type is sent as the whole message.
				conversationRepository.sendMessage(
					authorization = authorizationHeader(getCurrentUser()),
					conversationId = conversationId,
					messageId = message.timestamp,
					message = message,
					localId = message.localId,
					senderId = getCurrentUser().id,
					kitId = messageStore.getConversationKitId(),
					kitToken = messageStore.getConversationKitToken()
				)
			}
		}
	}

	companion object
}
