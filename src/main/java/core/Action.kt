/*
 * Each request is an immutable value type that carries just the data it needs. Requests with no
 * data are objects.
 */
package core

import chat.repository.ConnectionStatus
import conversationkit.UserType
import lorraRel.ProactiveMessage

/**
 * The requests the messaging core's app-level processor (AppActionProcessor) handles: the user,
 * its session and the proactive messages.
 */
sealed class Action {
    data class NetworkConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : Action()
    /**
     * Calling CreateUser() with no argument leaves the proactive message id null.
     */
    data class CreateUser(val proactiveMessageId: Int? = null) : Action()
    data class MetadataLogin(val jwt: String) : Action()
    data object RefreshAppUser : Action()
    /**
     * Null is a valid token value here, as it is for the client id below.
     */
    data class UpdateSessionToken(val sessionToken: String?) : Action()
    data class UpdateClientId(val clientId: String?) : Action()
    data object GetUserStatus : Action()
    data class UpdateUserStatus(val status: UserType) : Action()
    data class AddProactiveMessage(val proactiveMessage: ProactiveMessage) : Action()
    /**
     * Proactive messages are looked up and removed by the same kind of Int id that
     * UserType.Proactive holds.
     */
    data class GetProactiveMessage(val proactiveMessageId: Int) : Action()
    data class RemoveProactiveMessage(val proactiveMessageId: Int) : Action()
    data class UpdateMetadata(val fields: Map<String, Any>) : Action()
    data class AddConversationTags(val tags: List<String>) : Action()
}
