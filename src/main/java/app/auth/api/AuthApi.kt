package app.auth.api

import retrofit2.http.Body as BodyParam
import retrofit2.http.Header as HeaderParam
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST as PostMethod
import auth.LoginRequestBody
import model.AppUserResponseDto as LoginResponse
import jtu3AlY2Y2MoyrccckxQVa7obj.LogoutRequestBody

interface AuthApi {
    /**
     * Callers pass the full Authorization header value on every call.
     */
    @Headers("Content-Type:application/json")
    @PostMethod("v2/apps/{appId}/login")
    suspend fun login(
        @Path("appId") appId: String,
        @HeaderParam("Authorization") authorization: String,
        @BodyParam loginRequestBody: LoginRequestBody,
    ): LoginResponse

    /**
     * Unlike login, logout names the app user in the path, so the caller must supply appUserId. It
     * returns no body.
     */
    @Headers("Content-Type:application/json")
    @PostMethod("v2/apps/{appId}/appusers/{appUserId}/logout")
    suspend fun logout(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @HeaderParam("Authorization") authorization: String,
        @BodyParam logoutRequestBody: LogoutRequestBody,
    )
}
