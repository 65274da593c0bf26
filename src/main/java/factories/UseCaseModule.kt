/*
 * Factory functions that build countries, profile, balance and status objects from dependencies
 * the caller supplies. None of them keeps state, so each call yields a fresh object. Countries
 * data comes from ApiServices through CountriesLoader into CountriesRepository, so the loader has
 * to exist before the repository. ProfileEditor is assembled from a mapper, an interactor,
 * preferences and a time provider made elsewhere, plus a CacheResetErrors.
 */
package factories

import balance.BalanceViewModel
import app.cache.CacheResetErrors
import app.core2.SystemTimeProvider
import network.ApiServices
import app.payments2.PaymentAvailability
import app.profile.UserProfileManager
import app.profile2.ProfileEditingState
import app.profile2.ProfileInteractor
import app.profile2.ProfileEditor
import app.profile2.ProfileMapper
import app.profile2.ProfilePreferences
import app.status.StatusResources
import app.status.StatusViewModel
import app.status.TradingAccessGate
import app.ui.components2.MisaRexProvider
import app.money.MoneyFormatter
import countries.CountriesLoader
import countries.CountriesRepository
import pririTra.ProfileInfoInteractor
import pririTra.ProfileStatusController
import profile.ProfileInfoMapper

object UseCaseModule {
    fun createCountriesLoader(apiServiceProvider: ApiServices): CountriesLoader {
        return CountriesLoader(apiServiceProvider)
    }

    fun createCountriesRepository(countriesLoader: CountriesLoader): CountriesRepository {
        return CountriesRepository(countriesLoader)
    }

    /**
     * Returns a ProfileInfoInteractor. Its second argument, named realBalanceUseCase, is a
     * BalanceViewModel.
     */
    fun createRealBalanceUseCase(
        misaRexObserver: MisaRexProvider,
        realBalanceUseCase: BalanceViewModel,
        paymentsAvailabilityUseCase: PaymentAvailability,
    ): ProfileInfoInteractor {
        return ProfileInfoInteractor(
            misaRexObserver,
            realBalanceUseCase,
            paymentsAvailabilityUseCase,
        )
    }


    /**
     * All five dependencies are forwarded positionally, in the same order the parameters are
     * declared.
     */
    fun createProfileEditor(
        logoutSessionUseCase: CacheResetErrors,
        profileEditingMapper: ProfileMapper,
        profileEditingUseCase: ProfileInteractor,
        profilePrefs: ProfilePreferences,
        systemTimeProvider: SystemTimeProvider,
    ): ProfileEditor {
        return ProfileEditor(
            logoutSessionUseCase,
            profileEditingMapper,
            profileEditingUseCase,
            profilePrefs,
            systemTimeProvider,
        )
    }

    /**
     * Returns a ProfileInfoMapper and passes the formatter by its named parameter.
     */
    fun createBalanceFormatter(
        moneyFormatter: MoneyFormatter,
    ): ProfileInfoMapper {
        return ProfileInfoMapper(
            moneyFormatter = moneyFormatter
        )
    }

    /**
     * Wraps the UserProfileManager in a ProfileEditingState, passed by name.
     */
    fun createProfileStore(
        profileRepository: UserProfileManager,
    ): ProfileEditingState {
        return ProfileEditingState(
            profileRepository = profileRepository
        )
    }

    /**
     * Returns a ProfileStatusController built from the view model, the resources and the access
     * gate, in that order.
     */
    fun createStatusUseCase(
        statusUseCase: StatusViewModel,
        statusMapper: StatusResources,
        statusesAvailabilityUseCase: TradingAccessGate,
    ): ProfileStatusController {
        return ProfileStatusController(
            statusUseCase,
            statusMapper,
            statusesAvailabilityUseCase
        )
    }
}
