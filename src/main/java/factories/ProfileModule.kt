/*
 * Factory functions that wire profile-editing objects from dependencies the caller passes in. Each
 * call builds a fresh instance and the object holds no state. ProfileInteractor gets the profile
 * sources and the countries repository. ProfileMapper needs nothing. ProfileEditAnalytics combines
 * the event catcher, the profile manager and a ProfileEditor.
 */
package factories

import app.profile.ProfileRepository
import app.profile.UserProfileManager
import app.profile2.ProfileInteractor
import app.profile2.ProfileEditor
import app.profile2.ProfileMapper
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.common.analitycs.ProfileEditAnalytics
import countries.CountriesRepository

object ProfileModule {

    /**
     * profileLoader is the ProfileRepository and profileRepository is the UserProfileManager, and
     * they are passed in that order.
     */
    fun createProfileEditingUseCase(
        profileLoader: ProfileRepository,
        profileRepository: UserProfileManager,
        countriesRepository: CountriesRepository,
    ): ProfileInteractor {
        return ProfileInteractor(profileLoader, profileRepository, countriesRepository)
    }

    fun createProfileEditingMapper(): ProfileMapper {
        return ProfileMapper()
    }

    /**
     * Returns a ProfileEditAnalytics, built from its three arguments in the order given.
     */
    fun createProfileEditPresenter(
        userEventCatcher: UserEventCatcher,
        profileRepository: UserProfileManager,
        profileEditingInteractor: ProfileEditor,
    ): ProfileEditAnalytics {
        return ProfileEditAnalytics(
            userEventCatcher,
            profileRepository,
            profileEditingInteractor,
        )
    }
}
