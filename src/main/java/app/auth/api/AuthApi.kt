/*
 * Declares the Retrofit endpoints for logging an app user in and out; each suspend call sends a
 * JSON body with an Authorization header and fills the appId path segment.
 */
package app.auth.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import auth.LoginRequestBody
import model.AppUserResponseDto
import jtu3AlY2Y2MoyrccckxQVa7obj.LogoutRequestBody

interface AuthApi {
    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/login")
    suspend fun login(
        @Path("appId") appId: String,
        @Header("Authorization") authorization: String,
        @Body loginRequestBody: LoginRequestBody,
    ): AppUserResponseDto

    /**
     * Logout also fills appUserId in the path and returns Unit, so callers learn only whether the
     * call completed.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/appusers/{appUserId}/logout")
    suspend fun logout(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Body logoutRequestBody: LogoutRequestBody,
    )
}
