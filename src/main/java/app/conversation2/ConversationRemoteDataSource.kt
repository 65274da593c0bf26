/*
 * Wraps a REST conversation service and a realtime client so callers can create, join, update and
 * read conversations, send messages, files, activities and postbacks, and manage login and push
 * tokens. Each method builds a request DTO, sends it with the caller's authorization string, and
 * maps the response into domain models. Conversation results go through toConversationFromSource
 * and then withMappedMessages. Most requests embed a client description from buildClient. The
 * class keeps no mutable state of its own, and only sendFileMessage uses the FayeClient,
 * connecting it before the upload.
 */
package app.conversation2

import app.chat.effects.RequestFactory
import app.conversations.ConversationService
import auth.token.Jwt2
import chat.repository.ClickStreamMetricMapper
import chat.repository.await
import MelnoLia.ActivityDataDto
import MelnoLia.ActivityDataRequestDto
import MelnoLia.AuthorDto
import conversation.dto.ButtonStyle
import conversation.dto.ChartType
import MelnoLia.Client
import conversation.dto.ExecutionContext
import conversation.dto.LocaleDto
import MelnoLia.MetadataDto
import MelnoLia.PostbackDto
import MelnoLia.ProactiveMessageReferralDto
import conversation.dto.PushTokenRequestDto
import MelnoLia.SendPostbackRequestDto
import MelnoLia.Upload
import conversation.dto.UpdateConversationRequestDto
import conversation.dto.UploadFileRequestDto
import conversation.dto.toConversations
import lorraRel.ActivityRole
import lorraRel.Conversation
import lorraRel.ContentTypes
import lorraRel.ContentWidth
import conversation.model.ConversationConfig
import conversation.model.ConversationType
import lorraRel.ConversationsPagination
import conversation.model.MessageContent
import conversation.model.MessageItem
import lorraRel.MessagePage
import lorraRel.User
import lorraRel.WaitTimeDataResponse
import conversation.model.toConversationFromSource
import conversation.model.toMessage
import conversation.model.toMessagePage
import conversation.model.toOutboundMessage
import conversation.model.toUser
import conversation.model.withMappedMessages
import conversation.request.LoginRequestBody
import jtu3AlY2Y2MoyrccckxQVa7obj.LogoutRequestBody
import ResponseMetrics.FayeClient
import java.io.FileNotFoundException
import java.util.Date
import zendesk.logger.Logger

/**
 * Holds only injected collaborators; jwtDecoder defaults to a fresh Jwt2.Parser and is read only
 * by login to pull the external id out of the token.
 */
internal class ConversationRemoteDataSource(
    private val conversationKitSettings: ClickStreamMetricMapper,
    private val config: ConversationConfig,
    private val sunCoFayeClient: FayeClient,
    private val userRestClient: ConversationService,
    private val clientDtoProvider: RequestFactory,
    private val jwtDecoder: Jwt2.Parser = Jwt2.Parser()
) {

    /**
     * Shared by almost every request; the version id comes from conversationKitSettings.appId,
     * whereas login and authenticate map users with config.settings.appId, so changing one app id
     * source does not change the other.
     */
    private fun buildClient(clientId: String, pushToken: String?): Client = clientDtoProvider.createRequest(
        versionId = conversationKitSettings.appId,
        integrationId = clientId,
        deviceToken = pushToken
    )

    suspend fun createConversation(
        authorization: String,
        conversationType: ConversationType,
        signedCampaignData: String?,
        metadata: Map<String, Any?>?,
        clientId: String,
        pushToken: String?,
        appUserId: String
    ): Conversation {
        // The context depends only on signedCampaignData: null or "" gives CONVERSATION_START,
        // while any non-empty value such as "abc" gives PROACTIVE and is also sent as is.
        val conversation = userRestClient.createConversation(
            authorization = authorization,
            request = ChartType(
                conversationType = conversationType,
                context = if (signedCampaignData.isNullOrEmpty()) {
                    ExecutionContext.CONVERSATION_START
                } else {
                    ExecutionContext.PROACTIVE
                },
                client = buildClient(clientId, pushToken),
                signedCampaignData = signedCampaignData,
                metadata = metadata
            )
        )
        // The app user id tells the mapper which user owns the conversation; withMappedMessages
        // then runs on the mapped result.
        return toConversationFromSource(conversation, appUserId).withMappedMessages()
    }

    suspend fun fetchMessages(
        authorization: String,
        appUserId: String,
        offset: Int
    ): ConversationsPagination {
        // The offset is forwarded as the page parameter, and the same appUserId is used both for
        // the request and for the mapping.
        return toConversations(
            userRestClient.listAppUserConversations(
                authorization = authorization,
                appUserId = appUserId,
                page = offset
            ),
            appUserId
        )
    }

    suspend fun login(
        jwt: String,
        clientId: String,
        appUserId: String?,
        pushToken: String?,
        sessionToken: String?
    ): User {
        val request = buildClient(clientId, pushToken)
        // A null sessionToken builds the body from the external id and client only; a non-null one
        // also adds appUserId and sessionToken, even when appUserId is null, and the log line
        // marks this as merge=true.
        val body = if (sessionToken == null) {
            Logger.d(LOG_TAG, "Building login request... [merge=false]")
            // Both branches parse the JWT and await the result to read its externalId before
            // anything is sent.
            LoginRequestBody(jwtDecoder.parse(jwt).await().externalId, request)
        } else {
            Logger.d(LOG_TAG, "Building login request... [merge=true]")
            LoginRequestBody(jwtDecoder.parse(jwt).await().externalId, request, appUserId, sessionToken)
        }
        // The raw JWT serves as the authorization for the login call and is also wrapped in
        // ContentWidth.Jwt so the returned user carries it as its authentication config.
        return userRestClient.login(jwt, body).toUser(config.settings.appId, ContentWidth.Jwt(jwt))
    }

    suspend fun setDeviceLocale(authorization: String, deviceLocale: String) {
        // The locale string is sent unchanged inside LocaleDto, and nothing is returned.
        userRestClient.updateAppUserLocale(authorization, LocaleDto(deviceLocale))
    }

    /**
     * Sends a fresh client description together with the new metadata; a null metadata map is
     * passed through as null.
     */
    suspend fun updateMetadata(
        clientId: String,
        pushToken: String?,
        authorization: String,
        conversationId: String,
        metadata: Map<String, Any?>?,
        userId: String
    ): Conversation = toConversationFromSource(
        source = userRestClient.updateConversation(
            authorization = authorization,
            conversationId = conversationId,
            request = UpdateConversationRequestDto(
                client = buildClient(clientId, pushToken),
                metadata = metadata
            )
        ),
        userId = userId
    ).withMappedMessages()

    /**
     * The idempotency key comes from the outgoing message; only the first message of the response
     * is mapped, and first() throws NoSuchElementException if the response list is empty. The
     * result gets the caller's created date and localId.
     */
    suspend fun sendMessage(
        authorization: String,
        conversationId: String,
        created: Date?,
        localId: String,
        message: MessageItem,
        appUserId: String,
        clientId: String,
        pushToken: String?
    ): MessageItem = userRestClient.sendMessage(
        authorization = authorization,
        conversationId = conversationId,
        message = ButtonStyle(
            author = AuthorDto(
                userId = appUserId,
                role = ActivityRole.USER.value,
                client = buildClient(clientId, pushToken),
                idempotencyKey = message.idempotencyKey
            ),
            content = message.toOutboundMessage()
        )
    ).messages.first().toMessage(created, localId)

    /**
     * Joins through the proactive message endpoint with the signed campaign data; unlike
     * sendMessage, the author carries no idempotency key.
     */
    suspend fun joinConversation(
        authorization: String,
        conversationId: String,
        signedCampaignData: String?,
        appUserId: String,
        clientId: String,
        pushToken: String?
    ): Conversation = toConversationFromSource(
        source = userRestClient.sendProactiveMessage(
            authorization = authorization,
            conversationId = conversationId,
            request = ProactiveMessageReferralDto(
                signedCampaignData = signedCampaignData,
                author = AuthorDto(
                    userId = appUserId,
                    role = ActivityRole.USER.value,
                    client = buildClient(clientId, pushToken)
                )
            )
        ),
        userId = appUserId
    ).withMappedMessages()

    /**
     * The request goes to userRestClient.deleteConversation, and its response is mapped like the
     * other conversation results; the return type is inferred from withMappedMessages.
     */
    suspend fun getConversationInfo(
        authorization: String,
        conversationId: String,
        appUserId: String
    ) = toConversationFromSource(
        source = userRestClient.deleteConversation(
            authorization = authorization,
            conversationId = conversationId
        ),
        userId = appUserId
    ).withMappedMessages()

    /**
     * The activity type string is wrapped in ActivityDataDto and sent with a user-role author;
     * nothing is returned.
     */
    suspend fun sendActivity(
        authorization: String,
        conversationId: String,
        appUserId: String,
        clientId: String,
        pushToken: String?,
        activityType: String
    ) {
        userRestClient.sendActivity(
            authorization = authorization,
            conversationId = conversationId,
            request = ActivityDataRequestDto(
                author = AuthorDto(
                    userId = appUserId,
                    role = ActivityRole.USER.value,
                    client = buildClient(clientId, pushToken)
                ),
                activity = ActivityDataDto(type = activityType)
            )
        )
    }

    /**
     * Declares FileNotFoundException for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(FileNotFoundException::class)
    suspend fun sendFileMessage(
        authorization: String,
        conversationId: String,
        appUserId: String,
        created: Date?,
        localId: String,
        clientId: String,
        pushToken: String?,
        messageContent: MessageContent.FileUpload,
        message: MessageItem
    ): MessageItem {
        // The realtime client is connected before the upload so the message created by it can be
        // awaited afterwards.
        sunCoFayeClient.connect()
        // Here the idempotency key is the localId rather than the message's own key, metadata is
        // an empty map, and the file fields are copied from the FileUpload content.
        val result = userRestClient.uploadFile(
            authorization = authorization,
            conversationId = conversationId,
            request = UploadFileRequestDto(
                author = AuthorDto(
                    userId = appUserId,
                    role = ActivityRole.USER.value,
                    client = buildClient(clientId, pushToken),
                    idempotencyKey = localId
                ),
                metadata = MetadataDto(metadata = mapOf()),
                file = Upload(
                    mimeType = messageContent.mimeType,
                    name = messageContent.name,
                    size = messageContent.size,
                    uri = messageContent.uri
                )
            )
        )
        // On success the realtime message keeps the server data but takes the caller's created
        // date and localId as realId; UnsupportedOperationException is rethrown unchanged, while
        // any other exception falls back to the local message.
        return try {
            sunCoFayeClient.awaitMessage(result.messageId)
                .copy(createdAt = created, realId = localId)
        } catch (error: UnsupportedOperationException) {
            throw error
        } catch (error: Exception) {
            // Fall back to the local message carrying the id returned by the upload
            message.copy(id = result.messageId)
        }
    }

    /**
     * The given authenticationType is attached to the returned user as its config, alongside
     * config.settings.appId.
     */
    suspend fun authenticate(authorization: String, authenticationType: ContentWidth): User = userRestClient
        .getAppUser(authorization = authorization)
        .toUser(appId = config.settings.appId, config = authenticationType)

    /**
     * The actionId becomes the postback payload, sent with a user-role author and a fresh client
     * description.
     */
    suspend fun performAction(
        authorization: String,
        conversationId: String,
        appUserId: String,
        clientId: String,
        pushToken: String?,
        actionId: String
    ) {
        userRestClient.sendPostback(
            authorization = authorization,
            conversationId = conversationId,
            sendPostbackRequestDto = SendPostbackRequestDto(
                author = AuthorDto(
                    userId = appUserId,
                    role = ActivityRole.USER.value,
                    client = buildClient(clientId, pushToken)
                ),
                postback = PostbackDto(
                    payload = actionId
                )
            )
        )
    }

    /**
     * Pages backwards in time: the Double timestamp is sent as the before bound and the response
     * is mapped with toMessagePage.
     */
    suspend fun fetchHistory(authorization: String, conversationId: String, beforeTimestamp: Double): MessagePage =
        userRestClient.getMessages(
            authorization = authorization,
            conversationId = conversationId,
            before = beforeTimestamp
        ).toMessagePage()

    /**
     * The client id selects which client to update, and the token is sent with
     * conversationKitSettings.appId as the version id.
     */
    suspend fun registerPushToken(authorization: String, clientId: String, pushNotificationToken: String) {
        userRestClient.updatePushToken(
            authorization = authorization,
            clientId = clientId,
            mode = PushTokenRequestDto(
                deviceToken = pushNotificationToken,
                versionId = conversationKitSettings.appId
            )
        )
    }

    /**
     * Returns the service response as is, with no mapping step, unlike the other conversation
     * reads.
     */
    suspend fun getConversation(authorization: String, conversationId: String): WaitTimeDataResponse {
        return userRestClient.getConversations(authorization, conversationId)
    }

    /**
     * Calls the service's logout endpoint with the JWT as authorization and a client description
     * built from clientId and pushToken.
     */
    suspend fun loginWithUser(jwt: String, appUserId: String, clientId: String, pushToken: String?) {
        userRestClient.logout(
            authorization = jwt,
            appUserId = appUserId,
            request = LogoutRequestBody(client = buildClient(clientId, pushToken))
        )
    }

    /**
     * LOG_TAG is used only by the debug lines in login.
     */
    private companion object {
        private const val LOG_TAG = "UserActionProcessorRemoteDataSource"
    }
}
