/*
 * Saves a sign-in token and marks the session authorized. It also sends profile updates to
 * UserProfileManager.
 */
package app.profile

import RenbeTo.AccountManager
import dagger.Lazy
import app.session.UserSessionUseCase
import auth.token2.TokenManager
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile

class ProfileInteractor(
    private val authTokenUseCase: TokenManager,
    private val accountTypeManager: Lazy<AccountManager>,
    private val profileRepository: UserProfileManager,
    private val userSessionUseCase: UserSessionUseCase
) {

    suspend fun signInWithToken(token: String) {
        // The account manager is reset before the new token is saved. Lazy creates it only on the
        // first get().
        accountTypeManager.get().reset()
        authTokenUseCase.saveToken(token)
        userSessionUseCase.markAuthorized()
    }

    suspend fun refreshProfile() {
        // Refreshing passes null for both profiles, which sets it apart from saveProfile.
        profileRepository.updateProfiles(null, null)
    }

    suspend fun saveProfile(passportProfile: PassportProfile, monolithProfile: MonolithProfile) {
        profileRepository.updateProfiles(passportProfile, monolithProfile)
    }
}
