/*
 * Wraps authorized REST calls for user profiles on two services, one returning MonolithProfile
 * data and the other PassportProfile data. Each suspend method picks a service from the injected
 * ApiServices, makes one call, waits on it with awaitResponse and returns the response's data
 * field, or returns nothing. The class keeps no state beyond the provider, so its methods can be
 * called in any order.
 */
package app.profile

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.MonolithProfileResponse
import com.mimenex.trading.data.rest.api.response.PassportProfileResponse
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.ProfileCountry
import com.mimenex.trading.data.types.ProfileEmail

class ProfileRepository(
    private val apiServiceProvider: ApiServices
) {
    suspend fun saveMonolithProfile(monolithProfile: MonolithProfile): MonolithProfile {
        // Returns the profile from the server's response, not the object passed in.
        val response: MonolithProfileResponse =
            apiServiceProvider.authorizedApiService.editProfile(monolithProfile).awaitResponse()

        return response.data
    }

    suspend fun getMonolithProfile(): MonolithProfile {
        val response: MonolithProfileResponse =
            apiServiceProvider.authorizedApiService.getProfile().awaitResponse()

        return response.data
    }

    suspend fun getPassportProfile(): PassportProfile {
        val response: PassportProfileResponse =
            apiServiceProvider.authorizedPassportApiService.getProfile().awaitResponse()

        return response.data
    }

    /**
     * Uses the token-taking endpoint rather than getProfile, though still through the authorized
     * service.
     */
    suspend fun getMonolithProfileByToken(token: String): MonolithProfile {
        val response: MonolithProfileResponse =
            apiServiceProvider.authorizedApiService.getProfileByToken(token).awaitResponse()

        return response.data
    }

    /**
     * The string is wrapped in ProfileEmail before sending, and any response body is discarded.
     */
    suspend fun updateEmail(email: String) {
        apiServiceProvider.authorizedPassportApiService.changeEmail(ProfileEmail(email)).awaitResponse()
    }

    /**
     * Country edits go to the monolith service and return the updated MonolithProfile, while email
     * edits go to the passport service.
     */
    suspend fun updateCountry(profileCountry: ProfileCountry): MonolithProfile {
        val response: MonolithProfileResponse =
            apiServiceProvider.authorizedApiService.editProfileCountry(profileCountry).awaitResponse()

        return response.data
    }

    suspend fun getPassportProfileByToken(token: String): PassportProfile {
        val response: PassportProfileResponse =
            apiServiceProvider.authorizedPassportApiService.getProfileByToken(token).awaitResponse()

        return response.data
    }

    suspend fun updatePassportProfile(newProfile: PassportProfile): PassportProfile {
        val response: PassportProfileResponse =
            apiServiceProvider.authorizedPassportApiService.updateProfile(newProfile).awaitResponse()

        return response.data
    }

    /**
     * Only asks the passport service to resend the email verification and ignores the result, so
     * no profile data comes back.
     */
    suspend fun syncPassportProfile() {
        apiServiceProvider.authorizedPassportApiService.resendEmailVerification().awaitResponse()
    }
}
