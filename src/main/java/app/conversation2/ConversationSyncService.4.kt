package app.conversation2

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import lorraRel.ActivityEvent
import lorraRel.ActivityRole
import lorraRel.Conversation
import lorraRel.ContentTypes
import lorraRel.Message
import lorraRel.ProactiveMessage
import lorraRel.User
import app.conversation2.ConversationRemoteDataSource

class ConversationSyncService(
    private val messageSender: MessageSender,
    private val messageStore: MessageStore,
    private val connectivityObserver: ConnectivityObserver,
    scope: CoroutineScope,
    private val activityEvents: ConversationRemoteDataSource
) {

    private suspend fun filterConversationMessages(user: User) {
        val conversations: MutableList<Conversation> = mutableListOf()

        user.conversations.forEach { conversation: Conversation ->
            val mutableMessages: MutableList<Message> = mutableListOf()

            conversation.messages.forEach { message: Message ->
                val received = message.status

                // Only messages whose status is ContentTypes.Unsupported are kept; every other
                // status is left out of the copy.
                when (received) {
                    is ContentTypes.Unsupported -> mutableMessages.add(message)
                    else -> {
                        // do nothing
                    }
                }
            }

            // Conversation order is preserved, and a conversation with no kept messages stays in
            // the list with an empty message list.
            val filteredConversation = conversation.copy(messages = mutableMessages)
            conversations.add(filteredConversation)
        }

        val cleanedUser = user.copy(conversations = conversations)

        messageSender.saveUser(cleanedUser)
    }

    private suspend fun syncConversation(
        conversation: Conversation
    ): Conversation {
        val updatedConvo =
            messageStore.prepareConversation(conversation)
        val updatedUser = getCurrentUser()

        filterConversationMessages(updatedUser)
        filterPendingMessages(conversation)

        return updatedConvo
    }

    private suspend fun processActivityEvent(activityEvent: ActivityEvent): Conversation {
        // A null role cannot be routed to either lookup, so it throws IllegalArgumentException
        // before anything is saved.
        val note = activityEvent.role
            ?: throw IllegalArgumentException("Unable to process conversation read activity " +
                    "the activity role is null")

        val updatedConvo =
            when (note) {
                // User reads are looked up with the user id, while agent reads need only the
                // conversation id and lastRead.
                ActivityRole.USER -> {
                    messageStore.findConversation(
                        activityEvent.conversationId,
                        activityEvent.userId,
                        activityEvent.lastRead
                    )
                }

                ActivityRole.AGENT -> {
                    messageStore.findDirectConversation(
                        activityEvent.conversationId,
                        activityEvent.lastRead
                    )
                }
            }

        val updatedUser = getCurrentUser()

        messageSender.saveUser(updatedUser)
        messageSender.saveConversation(updatedConvo)

        return updatedConvo
    }

    suspend fun updateJwt(newJWT: String) {
        val updatedUser = messageStore.loadUser().copy(jwt = newJWT)

        // The full user is stored first, and only then is the filtered copy saved through
        // messageSender.
        messageStore.storeUser(updatedUser)
        filterConversationMessages(updatedUser)
    }

    suspend fun handleProactiveMessage(proactiveMessage: ProactiveMessage) {
        messageSender.sendProactiveMessage(proactiveMessage)
    }

    companion object {
        /**
         * One minute, that is 60,000 milliseconds.
         */
        private val timeoutMillis = TimeUnit.MINUTES.toMillis(1)
    }
}
