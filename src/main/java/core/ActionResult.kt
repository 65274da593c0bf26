/*
 * Several results wrap a Result2, so one value carries either success or failure. None and Unit
 * are data objects of this class, not Kotlin types.
 */
package core

import chat.repository.ConnectionStatus
import chat.repository.Result2
import conversationkit.UserType
import lorraRel.ProactiveMessage as ProactiveMessageData
import lorraRel.User

/**
 * What AppActionProcessor answers an [Action] with. None: a store-only action was handled; Unit:
 * the action is not one the processor handles.
 */
sealed class ActionResult {
    data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ActionResult()
    data class AuthenticationFailed(val result: Result2.Failure) : ActionResult()
    data class CreateUserResult(val result: Result2<User>, val clientId: String?) : ActionResult()
    data class LoginResult(val result: Result2<User>) : ActionResult()
    data class SessionTokenUpdated(val sessionToken: String?) : ActionResult()
    data class ClientIdUpdated(val clientId: String?) : ActionResult()
    /**
     * kotlin.Unit is written in full because the nested Unit object shadows it inside this class.
     */
    data class RefreshAppUserResult(val appUser: User?, val result: Result2<kotlin.Unit>, val sessionToken: String?) : ActionResult()
    /**
     * This case takes the name ProactiveMessage, so the data class is imported as
     * ProactiveMessageData.
     */
    data class ProactiveMessage(val result: Result2<ProactiveMessageData>) : ActionResult()
    data class UserStatus(val status: UserType?) : ActionResult()
    data object None : ActionResult()
    data object Unit : ActionResult()
}
