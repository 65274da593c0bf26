package app.conversation2

import auth.token.authorizationHeader
import chat.errors.ConversationNotFoundException
import lorraRel.Conversation
import lorraRel.ConversationStatus

// Left of this part after the merge into ConversationSyncService.kt: a second registerPushToken(token)
// (the class keeps the one of part 8, which stores the token with the app's data).
class ConversationSyncService(
    private val messageSender: AppRepository,
) {

    private val companion = MessageStore()
    private val activityEvents = ConversationRemoteDataSource()

    suspend fun registerPushToken(pushNotificationToken: String) {
        val user = getCurrentUser()
        val authHeader = authorizationHeader(user)
        activityEvents.registerPushToken(
            authHeader = authHeader,
            kitId = messageSender.getConversationKitId(),
            pushToken = pushNotificationToken,
        )
    }

    companion object
}
