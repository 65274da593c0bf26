/*
 * Routes each incoming action to a handler that reads or writes local storage or calls the remote
 * user service, and wraps the outcome in an ActionResult. process matches on the action type; any
 * type it does not list is logged as a warning and answered with ActionResult.Unit. User creation
 * and login both build a client request from the stored integration id, session token and client
 * id, call the REST service, convert the response to an app user and save it before reporting
 * success. HTTP 401 and 403 become AuthenticationFailed instead of the handler's usual result, and
 * coroutine cancellation is rethrown rather than turned into a failure. The other handlers store
 * or read the session token, client id, user status, proactive messages, metadata and tags.
 */
package app.action.processor

import dto.ChartType
import MelnoLia.Client
import dto.ConversationKitParams
import dto.ExecutionContext

import kotlinx.serialization.SerializationException

import core.Action
import core.ActionResult
import app.chat.effects.ConversationKitStorage
import app.chat.effects.MetadataStorage
import app.chat.effects.RequestFactory

import elsaVex.MetadataSynchronizer

import app.conversations.AuthService

import chat.errors.JwtExpiredException
import auth.token.Jwt
import auth.validation.isExpired

import conversationkit.ConversationKitSettings
import conversationkit.Result
import conversationkit.getOrThrow

import login.LoginRequest

import model.Authentication
import model.Config
import lorraRel.ConversationType
import model.toAppUser

import proactive.ProactiveMessagingStorage

import retrofit2.HttpException

import zendesk.logger.Logger

import kotlin.coroutines.cancellation.CancellationException

/**
 * The default jwtDecoder means callers only pass a parser when they need a different one.
 */
internal class AppActionProcessor(
    private val conversationKitSettings: ConversationKitSettings,
    private val config: Config,
    private val appRestClient: AuthService,
    private val clientDtoProvider: RequestFactory,
    private val appStorage: AppStorage,
    private val conversationKitStorage: ConversationKitStorage,
    private val proactiveMessagingStorage: ProactiveMessagingStorage,
    private val metadataManager: MetadataSynchronizer,
    private val jwtDecoder: Jwt.Parser = Jwt.Parser()
    ) : MetadataStorage {

    // Stored metadata is only attached when a conversation is started by the user
    private suspend fun startConversation(client: Client, intent: ExecutionContext): ChartType? {
        // If loadMetadata returns null the let block is skipped and the result is null; an empty
        // map also gives null, so no conversation payload is sent.
        return metadataManager.loadMetadata()?.let { data ->
            if (data.isNotEmpty() && intent == ExecutionContext.CONVERSATION_START) {
                buildChartType(client = client, intent = intent, metadata = data)
            } else {
                null
            }
        }
    }

    private fun toConnectionStatus(action: Action.NetworkConnectionStatusUpdate) =
        ActionResult.ConnectionStatusChanged(action.connectionStatus)

    /**
     * A null id returns null without touching storage, and an id with no stored message also gives
     * null.
     */
    private suspend fun fetchProactiveMessageText(proactiveMessageId: Int?): String? =
        proactiveMessageId?.let { proactiveMessagingStorage.getProactiveMessage(it)?.text }

    private suspend fun createAppUser(action: Action.CreateUser): ActionResult {
        val client = clientDtoProvider.createRequest(
            conversationKitSettings.integrationId,
            conversationKitStorage.getSessionToken(),
            conversationKitStorage.getClientId()
        )

        val proactiveMessageText = fetchProactiveMessageText(action.proactiveMessageId)
        // A known proactive message means the user arrived through it
        val intent = if (proactiveMessageText.isNullOrEmpty()) {
            // An empty text counts as missing, so a stored message whose text is empty still
            // yields CONVERSATION_START.
            ExecutionContext.CONVERSATION_START
        } else {
            ExecutionContext.PROACTIVE
        }
        val request = ConversationKitParams(
            client = client,
            intent = intent,
            proactiveMessageText = proactiveMessageText,
            conversation = startConversation(client, intent)
        )

        // The try is an expression: each branch yields a Result, except the 401/403 branch, which
        // returns from the function directly.
        val result = try {
            val response = appRestClient.createAppUser(client.id, request)
            val appUser = response.toAppUser(config.settings.appId)
            // The user is saved before Success is built, so an exception from saveUser lands in
            // the generic catch and is reported as a failure.
            appStorage.saveUser(appUser)
            Result.Success(appUser)
        } catch (e: SerializationException) {
            Logger.e(LOG_TAG, "POST request for App User Creation encountered a serialization error during JSON processing.", e)
            Result.Failure(e)
        } catch (e: HttpException) {
            // Example: a 403 returns AuthenticationFailed and skips CreateUserResult; a 500 falls
            // through as a plain Failure without being logged.
            if (e.code() == 401 || e.code() == 403) {
                return ActionResult.AuthenticationFailed(Result.Failure(e))
            }
            Result.Failure(e)
        } catch (e: Exception) {
            // CancellationException is an Exception, so without this rethrow the generic catch
            // would swallow coroutine cancellation.
            if (e is CancellationException) throw e
            Logger.e(LOG_TAG, "Failed to create appUser.", e)
            Result.Failure(e)
        }
        // The client id is read from storage again here, after the network call, rather than
        // reusing client.id.
        return ActionResult.CreateUserResult(result, conversationKitStorage.getClientId())
    }

    private suspend fun loginUser(action: Action.MetadataLogin): ActionResult {
        return try {
            val client = clientDtoProvider.createRequest(
                conversationKitSettings.integrationId,
                conversationKitStorage.getSessionToken(),
                conversationKitStorage.getClientId()
            )
            // getOrThrow throws when parsing fails; that exception reaches the generic catch and
            // becomes a LoginResult failure.
            val jwt = jwtDecoder.parse(action.jwt).getOrThrow()
            // An expired token is rejected locally before any network call and reported as
            // AuthenticationFailed rather than LoginResult.
            if (jwt.isExpired()) {
                return ActionResult.AuthenticationFailed(Result.Failure(JwtExpiredException()))
            }

            val loginRequest = LoginRequest(jwt.externalId, client)

            val response = appRestClient.login(token = action.jwt, loginRequest)
            // Authentication.Jwt wraps the same raw token that was sent to login, so the saved
            // user carries the credential that authenticated it.
            val appUser = response.toAppUser(config.settings.appId, Authentication.Jwt(action.jwt))
            appStorage.saveUser(appUser)
            ActionResult.LoginResult(Result.Success(appUser))
        } catch (e: HttpException) {
            // This is the mirror of the check in createAppUser: 401 and 403 mean
            // AuthenticationFailed, and every other HTTP code is an ordinary login failure.
            if (e.code() != 401 && e.code() != 403) {
                ActionResult.LoginResult(Result.Failure(e))
            } else {
                ActionResult.AuthenticationFailed(Result.Failure(e))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.e(LOG_TAG, "Failed to login", e)
            ActionResult.LoginResult(Result.Failure(e))
        }
    }

    private suspend fun updateSessionToken(action: Action.UpdateSessionToken): ActionResult {
        conversationKitStorage.setSessionToken(action.sessionToken)
        return ActionResult.SessionTokenUpdated(action.sessionToken)
    }

    private suspend fun updateClientId(action: Action.UpdateClientId): ActionResult {
        conversationKitStorage.setClientId(action.clientId)
        return ActionResult.ClientIdUpdated(action.clientId)
    }

    private suspend fun removeProactiveMessage(action: Action.RemoveProactiveMessage): ActionResult {
        proactiveMessagingStorage.removeProactiveMessage(action.proactiveMessageId)
        return ActionResult.None
    }

    /**
     * No server call happens here; the stored user and session token are returned with an
     * unconditional Success.
     */
    private suspend fun refreshAppUser(): ActionResult {
        val appUser = appStorage.getUser()
        val sessionToken = conversationKitStorage.getSessionToken()
        return ActionResult.RefreshAppUserResult(appUser, Result.Success(Unit), sessionToken)
    }

    private suspend fun updateUserStatus(action: Action.UpdateUserStatus): ActionResult {
        conversationKitStorage.setUserStatus(action.status)
        return ActionResult.None
    }

    private suspend fun updateMetadata(action: Action.UpdateMetadata): ActionResult {
        // An empty field map is ignored, so nothing is written to the synchronizer for an empty
        // update.
        if (action.fields.isNotEmpty()) {
            metadataManager.storeFields(action.fields)
        }
        return ActionResult.None
    }

    private suspend fun updateTags(action: Action.AddConversationTags): ActionResult {
        // Like updateMetadata, an empty tag collection skips the store call entirely.
        if (action.tags.isNotEmpty()) {
            metadataManager.storeTags(action.tags)
        }
        return ActionResult.None
    }

    private suspend fun handleProactiveMessageAction(action: Action.AddProactiveMessage): ActionResult {
        proactiveMessagingStorage.storeProactiveMessage(action.proactiveMessage)
        return ActionResult.None
    }

    private suspend fun fetchProactiveMessage(action: Action.GetProactiveMessage): ActionResult {
        val message = proactiveMessagingStorage.getProactiveMessage(action.proactiveMessageId)
        // A missing message is reported as a Failure holding IllegalArgumentException instead of
        // throwing, so process still returns normally.
        val result = if (message == null) {
            Result.Failure(IllegalArgumentException("Couldn't find proactive message for id ${action.proactiveMessageId}"))
        } else {
            Result.Success(message)
        }
        return ActionResult.ProactiveMessage(result)
    }

    private suspend fun fetchUserStatus(): ActionResult {
        val status = conversationKitStorage.getUserStatus()
        return ActionResult.UserStatus(status)
    }

    /**
     * type defaults to PERSONAL, and the only call site, startConversation, relies on that
     * default.
     */
    private fun buildChartType(type : ConversationType = ConversationType.PERSONAL,
                               client: Client, intent: ExecutionContext, metadata: Map<String, Any>): ChartType =
        ChartType(type, client = client, intent = intent, metadata = metadata)

    /**
     * Each branch delegates to one private handler.
     */
    override suspend fun process(action: Action): ActionResult = when (action) {
        is Action.NetworkConnectionStatusUpdate -> toConnectionStatus(action)
        is Action.CreateUser -> createAppUser(action)
        is Action.MetadataLogin -> loginUser(action)
        is Action.RefreshAppUser -> refreshAppUser()
        is Action.UpdateSessionToken -> updateSessionToken(action)
        is Action.UpdateClientId -> updateClientId(action)
        is Action.GetUserStatus -> fetchUserStatus()
        is Action.UpdateUserStatus -> updateUserStatus(action)
        is Action.AddProactiveMessage -> handleProactiveMessageAction(action)
        is Action.GetProactiveMessage -> fetchProactiveMessage(action)
        is Action.RemoveProactiveMessage -> removeProactiveMessage(action)
        is Action.UpdateMetadata -> updateMetadata(action)
        is Action.AddConversationTags -> updateTags(action)
        else -> {
            Logger.w(LOG_TAG, "$action cannot processed.")
            ActionResult.Unit
        }
    }


    companion object {
        private const val LOG_TAG = "AppActionProcessor"
    }
}
