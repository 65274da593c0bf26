/*
 * Builds an editable profile view object from the passport and monolith profiles and writes edits
 * back through the interactor. Saving checks the edited object against the stored profiles in
 * three independent steps: name and birthday fields, then country, then email. An email change
 * stores the current time as the last confirmation time and calls reset on logoutSessionUseCase.
 * That stored time drives the staleness flag handed to the mapper, and refreshProfile also
 * rewrites it after syncing countries.
 */
package app.profile2

import app.cache.CacheResetErrors
import app.core2.SystemTimeProvider
import app.profile2.ProfileInteractor
import com.mimenex.trading.data.types.Country
import java.util.concurrent.TimeUnit

class ProfileEditor(
    private val logoutSessionUseCase: CacheResetErrors,
    private val profileEditingMapper: ProfileMapper,
    private val profileEditingUseCase: ProfileInteractor,
    private val profilePrefs: ProfilePreferences,
    private val systemTimeProvider: SystemTimeProvider
) {

    /**
     * Returns null unless both profiles are available; the stale flag is computed at call time.
     */
    fun createProfileEditingVO(): ProfileEditingVO? {
        val profile = profileEditingUseCase.getPassportProfile()
        val monolithProfile = profileEditingUseCase.getMonolithProfile()
        if (profile != null && monolithProfile != null) {
            return profileEditingMapper.map(profile, monolithProfile, isProfileStale())
        }
        return null
    }

    // True once more than the threshold has passed since the last confirmation.
    fun isProfileStale(): Boolean {
        // Example: a confirmation at 1,000,000 ms gives a limit of 4,600,000, so the profile is
        // stale from 4,600,001 on; equality is not stale.
        val isProfileStale =
            systemTimeProvider.currentTimeMillis() > (profilePrefs.lastEmailConfirmationTimeMs + STALE_THRESHOLD_MILLIS)
        return isProfileStale
    }

    fun isProfileChanged(newProfileEditingVO: ProfileEditingVO, ignoreEmail: Boolean): Boolean {
        // Null stored fields compare as empty strings, so blank edits of missing values count as
        // unchanged; with no stored profile this returns false.
        profileEditingUseCase.getPassportProfile()?.let { profile ->
            return !(newProfileEditingVO.firstName == (profile.firstName ?: "")
                    && newProfileEditingVO.lastName == (profile.lastName ?: "")
                    && newProfileEditingVO.birthday == (profile.birthday ?: "")
                    && (ignoreEmail || newProfileEditingVO.email == profile.email))
        } ?: return false
    }

    suspend fun saveProfile(profileEditingVO: ProfileEditingVO) {
        // Passing true skips email here because the email has its own step below.
        if (isProfileChanged(profileEditingVO, true)) {
            // Throws if the profile vanished between the check above and this read.
            val oldUserProfile = requireNotNull(profileEditingUseCase.getPassportProfile())
            val userProfile = profileEditingVO.applyEdits(oldUserProfile)
            profileEditingUseCase.updatePassportProfile(userProfile)
        }

        if (isCountryChanged(profileEditingVO)) {
            profileEditingUseCase.updateCountry(profileEditingVO.toProfileCountry())
        }

        if (isEmailChanged(profileEditingVO.email)) {
            profileEditingUseCase.updateEmail(profileEditingVO.email)
            // Writing the time here makes isProfileStale false for the next hour.
            saveEditTimestamp()
            logoutSessionUseCase.reset()
        }
    }

    private fun saveEditTimestamp() {
        profilePrefs.lastEmailConfirmationTimeMs = (systemTimeProvider.currentTimeMillis())
    }

    /**
     * With no stored profile any email counts as changed, since a String never equals null.
     */
    fun isEmailChanged(email: String): Boolean = email != profileEditingUseCase.getPassportProfile()?.email

    suspend fun refreshProfile() {
        profileEditingUseCase.syncCountries()
        saveEditTimestamp()
    }

    fun isCountryChanged(newProfileEditingVO: ProfileEditingVO): Boolean {
        val monolithProfile = profileEditingUseCase.getMonolithProfile()
            ?: return false

        // A difference in either the ISO code or the name counts as a change.
        return !(newProfileEditingVO.countryIso == monolithProfile.countryIso
                && newProfileEditingVO.countryName == monolithProfile.countryName)
    }

    companion object {
        private val STALE_THRESHOLD_MILLIS = TimeUnit.HOURS.toMillis(1)
    }

    suspend fun getCountries(): List<Country> = profileEditingUseCase.getCountries()

}
