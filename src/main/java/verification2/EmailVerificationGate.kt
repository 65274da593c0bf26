/*
 * Tells whether the passport profile's email is unverified, either checked once or observed as a
 * flow over profile changes.
 */
package verification2

import com.mimenex.trading.data.types.PassportProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profile.ProfileRepository

class EmailVerificationGate(
    private val profileRepository: ProfileRepository,
) {
    /**
     * A null profile yields false, since null == true is false.
     */
    fun isEmailUnverifiedNow(): Boolean =
        profileRepository.getPassportProfile()?.let { !it.isEmailVerified } == true

    fun observeEmailUnverified(): Flow<Boolean> =
        profileRepository.passportProfileState.map { profile: PassportProfile? ->
            profile?.let { !it.isEmailVerified } == true
        }
}
