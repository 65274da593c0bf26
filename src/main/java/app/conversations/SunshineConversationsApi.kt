/*
 * Retrofit builds each call from its annotations: it fills path placeholders from the @Path
 * arguments and serialises @Body objects with the converter the Retrofit instance uses. Every
 * method suspends until the response arrives, and a non-2xx response is thrown as HttpException.
 * Calls without a return type only confirm success. The app-user calls come first, followed by the
 * calls keyed by conversationId under the same appId.
 */
package app.conversations

import MelnoLia.ActivityDataRequestDto
import MelnoLia.ConversationResponseDto
import MelnoLia.ConversationsResponseDto
import MelnoLia.CreateAppUserRequestDto
import MelnoLia.CreateConversationRequestDto
import MelnoLia.MessageListResponse
import MelnoLia.ProactiveMessageReferralDto
import MelnoLia.SendMessageRequestDto
import MelnoLia.SendMessageResponseDto
import MelnoLia.SendPostbackRequestDto
import MelnoLia.UpdateConversationRequestDto
import MelnoLia.UpdatePushTokenDto
import MelnoLia.UploadFileResponseDto
import auth.LoginRequestBody
import dto.UpdateAppUserLocaleDto
import jtu3AlY2Y2MoyrccckxQVa7obj.LogoutRequestBody
import model.AppUserResponseDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The messaging server's REST calls for the app user and their conversations. Every call but
 * login, logout and createAppUser takes the Authorization header value as its first argument.
 */
interface SunshineConversationsApi {

    /**
     * The Authorization value is sent exactly as given, so the caller must include any scheme
     * prefix.
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun getAppUser(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
    ): AppUserResponseDto

    /**
     * Creating a user sends no Authorization header; the client is identified by the
     * x-smooch-clientid header instead.
     */
    @POST("v2/apps/{appId}/appusers")
    suspend fun createAppUser(
        @Path("appId") appId: String,
        @Header("x-smooch-clientid") clientId: String,
        @Body request: CreateAppUserRequestDto,
    ): AppUserResponseDto

    /**
     * This call and updatePushToken return nothing, so completing without an exception is the only
     * sign the update succeeded.
     */
    @PUT("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun updateAppUserLocale(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Body request: UpdateAppUserLocaleDto,
    )

    /**
     * The push token is set on one client of the app user, named by clientId in the path.
     */
    @PUT("v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
    suspend fun updatePushToken(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Path("clientId") clientId: String,
        @Body request: UpdatePushTokenDto,
    )

    /**
     * Login and logout take Authorization after the path arguments, not first. Retrofit matches
     * arguments by annotation, so the order only matters to callers passing arguments by position.
     */
    @POST("v2/apps/{appId}/login")
    suspend fun login(
        @Path("appId") appId: String,
        @Header("Authorization") authorization: String,
        @Body request: LoginRequestBody,
    ): AppUserResponseDto

    @POST("v2/apps/{appId}/appusers/{appUserId}/logout")
    suspend fun logout(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Body request: LogoutRequestBody,
    )

    /**
     * offset is sent as a query parameter, so fetching each further page means repeating the call
     * with a new offset.
     */
    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun listAppUserConversations(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Query("offset") offset: Int,
    ): ConversationsResponseDto

    /**
     * Posting to the app user's conversations collection creates one and returns it.
     */
    @POST("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun createConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Body request: CreateConversationRequestDto,
    ): ConversationResponseDto

    /**
     * Conversation calls are keyed by conversationId under the app, with no app user in the path.
     */
    @GET("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun getConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
    ): ConversationResponseDto

    @PUT("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun updateConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: UpdateConversationRequestDto,
    ): ConversationResponseDto

    /**
     * before is a Double sent as a query value, and each call fetches a single response.
     */
    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun getMessages(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Query("before") before: Double,
    ): MessageListResponse

    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun sendMessage(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: SendMessageRequestDto,
    ): SendMessageResponseDto

    /**
     * Postback and activity calls return no body; they only deliver the request to the
     * conversation.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/postback")
    suspend fun sendPostback(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: SendPostbackRequestDto,
    )

    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    suspend fun sendActivity(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: ActivityDataRequestDto,
    )

    /**
     * Unlike the postback and activity calls, adding a referral returns the conversation.
     */
    @POST("v2/apps/{appId}/conversations/{conversationId}/referral")
    suspend fun addProactiveMessageReferral(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body request: ProactiveMessageReferralDto,
    ): ConversationResponseDto

    @Multipart
    @POST("v2/apps/{appId}/conversations/{conversationId}/files")
    suspend fun uploadFile(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Part("author") author: String,
        @Part("metadata") metadata: String?,
        @Part source: MultipartBody.Part,
    ): UploadFileResponseDto
}
