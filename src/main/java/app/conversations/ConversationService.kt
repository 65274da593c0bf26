/*
 * Wraps SunshineConversationsApi and EndUserExpectationsApi for one app and, by default, one app
 * user, both fixed at construction. Every field is set in the constructor and none changes
 * afterwards. Most methods pass the caller's authorization header straight through, add appId, and
 * sometimes add the stored appUserId. login and logout instead build a "Bearer" header from a raw
 * JWT. uploadFile is the only method with several steps: RestClientFiles makes a local File,
 * FileRequestBody streams it as a multipart part named "source", the API uploads it, and the local
 * copy is then removed.
 */
package app.conversations

import MelnoLia.ActivityDataRequestDto
import model.AppUserResponseDto
import MelnoLia.ConversationsResponseDto
import MelnoLia.SendMessageRequestDto
import MelnoLia.CreateConversationRequestDto
import MelnoLia.ConversationResponseDto
import MelnoLia.ProactiveMessageReferralDto
import MelnoLia.SendMessageResponseDto
import MelnoLia.MessageListResponse
import MelnoLia.SendPostbackRequestDto
import dto.UpdateAppUserLocaleDto
import MelnoLia.UpdateConversationRequestDto
import MelnoLia.UpdatePushTokenDto
import MelnoLia.UploadFileDto
import MelnoLia.UploadFileResponseDto
import auth.LoginRequestBody
import jtu3AlY2Y2MoyrccckxQVa7obj.LogoutRequestBody
import lorraRel.WaitTimeDataResponse
import okio.BufferedSink
import okio.source
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ConversationService(
    private val appId: String,
    private val appUserId: String,
    private val sunshineConversationsApi: SunshineConversationsApi,
    private val endUserExpectationsApi: EndUserExpectationsApi,
    private val restClientFiles: RestClientFiles
) {

    /**
     * Always looks up the app user this service was built for, not one chosen by the caller.
     */
    suspend fun getAppUser(authorization: String): AppUserResponseDto =
        sunshineConversationsApi.getAppUser(
            authorization,
            appId,
            appUserId
        )

    /**
     * Goes to endUserExpectationsApi rather than sunshineConversationsApi and sends no appId, only
     * the authorization and conversation id.
     */
    suspend fun getConversations(
        authorization: String,
        conversationId: String
    ): WaitTimeDataResponse {
        return endUserExpectationsApi.getEndUserExpectations(
            authorization,
            conversationId
        )
    }

    /**
     * The appUserId parameter shadows the field, so this logs out whichever user the caller names.
     * That user may differ from the one this service was built for.
     */
    suspend fun logout(jwt: String, appUserId: String, logoutRequestBody: LogoutRequestBody) {
        sunshineConversationsApi.logout(
            appId,
            appUserId,
            "Bearer $jwt",
            logoutRequestBody
        )
    }

    suspend fun updateConversation(
        authorization: String,
        conversationId: String,
        updateConversationRequestDto: UpdateConversationRequestDto
    ): ConversationResponseDto {
        return sunshineConversationsApi.updateConversation(
            authorization,
            appId,
            conversationId,
            updateConversationRequestDto
        )
    }

    /**
     * The clientId comes from the caller, while the user is always the stored appUserId.
     */
    suspend fun updatePushToken(
        authorization: String,
        clientId: String,
        updatePushTokenDto: UpdatePushTokenDto
    ) {
        sunshineConversationsApi.updatePushToken(
            authorization,
            appId,
            appUserId,
            clientId,
            updatePushTokenDto
        )
    }

    suspend fun sendPostback(
        authorization: String,
        conversationId: String,
        sendPostbackRequestDto: SendPostbackRequestDto
    ) {
        sunshineConversationsApi.sendPostback(
            authorization,
            appId,
            conversationId,
            sendPostbackRequestDto
        )
    }

    suspend fun sendActivity(
        authorization: String,
        conversationId: String,
        activityDataDto: ActivityDataRequestDto
    ) {
        sunshineConversationsApi.sendActivity(
            authorization,
            appId,
            conversationId,
            activityDataDto
        )
    }

    /**
     * beforeTimestamp is forwarded unchanged as a Double; the API decides how it limits the
     * returned page.
     */
    suspend fun getMessages(
        authorization: String,
        conversationId: String,
        beforeTimestamp: Double
    ): MessageListResponse {
        return sunshineConversationsApi.getMessages(
            authorization,
            appId,
            conversationId,
            beforeTimestamp
        )
    }

    suspend fun sendMessage(
        authorization: String,
        conversationId: String,
        sendMessageRequestDto: SendMessageRequestDto
    ): SendMessageResponseDto {
        return sunshineConversationsApi.sendMessage(
            authorization,
            appId,
            conversationId,
            sendMessageRequestDto
        )
    }

    /**
     * The new conversation is always created under the stored appUserId.
     */
    suspend fun createConversation(
        authorization: String,
        createConversationRequestDto: CreateConversationRequestDto
    ): ConversationResponseDto {
        return sunshineConversationsApi.createConversation(
            authorization,
            appId,
            appUserId,
            createConversationRequestDto
        )
    }

    /**
     * Like logout, the appUserId parameter shadows the field, so the caller picks the user; offset
     * is passed through as given.
     */
    suspend fun listAppUserConversations(
        authorization: String,
        appUserId: String,
        offset: Int
    ): ConversationsResponseDto {
        return sunshineConversationsApi.listAppUserConversations(
            authorization,
            appId,
            appUserId,
            offset
        )
    }

    /**
     * The locale change always applies to the stored appUserId.
     */
    suspend fun updateAppUserLocale(authorization: String, updateAppUserLocaleDto: UpdateAppUserLocaleDto) {
        sunshineConversationsApi.updateAppUserLocale(
            authorization,
            appId,
            appUserId,
            updateAppUserLocaleDto
        )
    }

    /**
     * Makes the same request as AuthService.login, using this service's appId.
     */
    suspend fun login(jwt: String, loginRequestBody: LoginRequestBody): AppUserResponseDto =
        sunshineConversationsApi.login(appId, "Bearer $jwt", loginRequestBody)

    suspend fun uploadFile(
        authorization: String,
        conversationId: String,
        uploadFileDto: UploadFileDto
    ): UploadFileResponseDto {
        // The File comes from restClientFiles. The same file name is passed back to deleteFile
        // once the upload ends, whether it succeeds or throws.
        val mediaFile: File =
            restClientFiles.createFile(
                uploadFileDto.file.uri,
                uploadFileDto.file.name
            )


        // toMediaTypeOrNull yields null for a mime type string it cannot parse, so the part is
        // then sent with no media type.
        val requestFile: RequestBody =
            FileRequestBody(
                mediaFile, uploadFileDto.file.mimeType.toMediaTypeOrNull()
            )
        val type = uploadFileDto.type
        val metadata = uploadFileDto.metadata
        // The form field is always named "source", and the uploaded file name is the DTO's name,
        // the same one later passed to deleteFile.
        val body = MultipartBody.Part.createFormData(
            "source",
            uploadFileDto.file.name,
            requestFile
        )

        // type and metadata travel as separate arguments beside the multipart body.
        return try { sunshineConversationsApi.uploadFile(
            authorization,
            appId,
            conversationId,
            type,
            metadata,
            body
        ) } finally {
            // Runs whether uploadFile returns normally or throws.
            restClientFiles.deleteFile(uploadFileDto.file.name)
        }
    }

    suspend fun deleteConversation(
        authorization: String,
        conversationId: String
    ): ConversationResponseDto {
        return sunshineConversationsApi.getConversation(
            authorization,
            appId,
            conversationId
        )
    }

    suspend fun sendProactiveMessage(
        authorization: String,
        conversationId: String,
        proactiveMessageReferralDto: ProactiveMessageReferralDto
    ): ConversationResponseDto {
        return sunshineConversationsApi.addProactiveMessageReferral(
            authorization,
            appId,
            conversationId,
            proactiveMessageReferralDto
        )
    }

    // Sends the file's contents, or a single zero byte when the file is empty.
    private class FileRequestBody(
        private val file: File,
        private val mediaType: MediaType?,
    ) : RequestBody() {

        /**
         * Read once, so contentLength and writeTo both decide from the same size.
         */
        private val fileLength: Long = file.length()

        /**
         * The one-byte payload sent in place of an empty file.
         */
        private val emptyBody: ByteArray = byteArrayOf(0)

        /**
         * For example, a 2048-byte file reports 2048, while a 0-byte file reports 1 to match the
         * single byte that writeTo sends.
         */
        override fun contentLength(): Long {
            return if (fileLength > 0L) fileLength else emptyBody.size.toLong()
        }

        override fun contentType(): MediaType? {
            return mediaType
        }

        override fun writeTo(sink: BufferedSink) {
            if (fileLength > 0L) {
                // use closes the file source after writeAll copies it. The return keeps the zero
                // byte from being appended.
                file.source().use(sink::writeAll)
                return
            }

            // Reached only when fileLength is 0 or less, so the body is exactly one byte, as
            // contentLength promised.
            sink.write(emptyBody)
        }
    }
}
