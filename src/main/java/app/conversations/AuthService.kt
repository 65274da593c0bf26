/*
 * Forwards login and app-user creation to SunshineConversationsApi for the fixed appId; login
 * turns the raw JWT into a "Bearer" authorization header.
 */
package app.conversations

import model.AppUserResponseDto
import MelnoLia.CreateAppUserRequestDto
import auth.LoginRequestBody

class AuthService(
    private val appId: String,
    private val sunshineConversationsApi: SunshineConversationsApi
) {
    suspend fun login(jwt: String, loginRequestBody: LoginRequestBody): AppUserResponseDto =
        sunshineConversationsApi.login(appId, "Bearer $jwt", loginRequestBody)

    /**
     * Calls createAppUser, passing clientId and the DTO through unchanged.
     */
    suspend fun updateAppUser(clientId: String, appUserRequestDto: CreateAppUserRequestDto): AppUserResponseDto =
        sunshineConversationsApi.createAppUser(appId, clientId, appUserRequestDto)
}
