/*
 * Routes profile edits through profileLoader, then writes the resulting passport and monolith
 * profiles together into profileRepository with updateProfiles, so both held profiles change in
 * one call. Current profiles are read from profileRepository, and countries from
 * countriesRepository.
 */
package app.profile2

import app.profile.ProfileRepository
import app.profile.UserProfileManager
import com.mimenex.trading.data.types.Country
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.ProfileCountry
import countries.CountriesRepository

class ProfileInteractor(
    private val profileLoader: ProfileRepository,
    private val profileRepository: UserProfileManager,
    private val countriesRepository: CountriesRepository
) {

    fun getPassportProfile(): PassportProfile? = profileRepository.getPassportProfile()

    fun getMonolithProfile(): MonolithProfile? = profileRepository.getMonolithProfile()

    suspend fun updatePassportProfile(newProfile: PassportProfile) {
        // Without a stored passport profile there is nothing to update
        if (profileRepository.getPassportProfile() == null) return

        // The profile returned by profileLoader, not newProfile itself, is what gets stored,
        // paired with the monolith profile currently held.
        val passportProfile = profileLoader.updatePassportProfile(newProfile)
        val monolithProfile = getMonolithProfile()

        profileRepository.updateProfiles(passportProfile, monolithProfile)
    }

    suspend fun syncCountries() {
        profileLoader.syncPassportProfile()
    }

    suspend fun updateReceiveNews(needReceiveNews: Boolean) {

        // With no monolith profile held, nothing is saved at all.
        val monolithProfile = profileRepository.getMonolithProfile() ?: return

        val updatedProfile = monolithProfile.copy(needReceiveNews = needReceiveNews)

        profileLoader.saveMonolithProfile(updatedProfile)

        // The flag is saved through profileLoader either way, but updateProfiles runs only when a
        // passport profile is also held.
        getPassportProfile()
            ?.let { passportProfile ->
                profileRepository.updateProfiles(
                    passportProfile,
                    updatedProfile
                )
            }
    }

    suspend fun updateCountry(country: ProfileCountry) {
        val monolithProfile = profileLoader.updateCountry(country)

        // The held passport profile is passed even when it is null.
        profileRepository.updateProfiles(
            getPassportProfile(),
            monolithProfile
        )
    }

    suspend fun updateEmail(email: String) {
        profileLoader.updateEmail(email)

        // The held passport profile is copied with the new email rather than reloaded; if none is
        // held, updateProfiles is not called.
        getPassportProfile()
            ?.copy(
                email = email
            )?.let { updatedProfile ->
                profileRepository.updateProfiles(
                    updatedProfile,
                    getMonolithProfile()
                )
            }
    }

    suspend fun getCountries(): List<Country> = countriesRepository.loadCountries()
}
