package cashier

import app.cashier.country.CountryStoreException
import app.cashier.country.PaymentCountryStore
import profile.ProfileRepository
import com.mimenex.trading.data.types.MonolithProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Follows the country of the user's profile and maps it to a country that the
 * native cashier supports, falling back to `IN` when the country is not in the
 * supported list.
 */
class ConnectionManager(
    private val profileRepository: ProfileRepository,
    private val briroNiaCountryRepository: PaymentCountryStore,
) {
    /**
     * Emits each non-null profile's country, dropping repeats of the previous value so an
     * unchanged country causes no reselection.
     */
    private val countryFlow: Flow<String> = profileRepository
        .monolithProfileState
        .filterNotNull()
        .toCashierCountryFlow()
        .distinctUntilChanged()

    /**
     * Replaces each distinct country with the store's selection after applying it, so an
     * unsupported code comes out as IN.
     */
    val mappedCountryFlow: Flow<String> = countryFlow.resolveCountry()

    /**
     * Reflects whichever selectCountry call ran last.
     */
    val cashierCountry: String
        get() = briroNiaCountryRepository.countryIso

    private suspend fun applyCountry(countryIso: String) {
        // Loading first keeps the membership check from running against an unloaded list.
        briroNiaCountryRepository.ensureCountriesLoaded()
        if (countryIso in briroNiaCountryRepository.countryIsos) {
            briroNiaCountryRepository.selectCountry(countryIso)
        } else {
            briroNiaCountryRepository.selectCountry("IN")
        }
    }

   private suspend fun resolveCountry(userCountry: String): String {
    return try {
        applyCountry(userCountry)
        briroNiaCountryRepository.countryIso
    } catch (e: Throwable) {
        // On any failure, the error is reported and the user's country is selected without the
        // supported-list check.
        ErrorReporter.ErrorReporter.report(CountryStoreException(e))
        briroNiaCountryRepository.selectCountry(userCountry)
        briroNiaCountryRepository.countryIso
    }
}

    /**
     * Acts only while the store has no countries, reading the profile directly instead of waiting
     * for the flow.
     */
    suspend fun syncCountry() {
        if (briroNiaCountryRepository.isCountriesEmpty) {
            val profile = profileRepository.requireMonolithProfile()
            applyCountry(profile.countryIso)
        }
    }

    companion object

    private fun Flow<MonolithProfile>.toCashierCountryFlow(): Flow<String> = flow {
        collect { profile -> emit(profile.countryIso) }
    }

    private fun Flow<String>.resolveCountry(): Flow<String> = flow {
        // Each upstream country is resolved in order before the next is collected.
        collect { userCountry -> emit(resolveCountry(userCountry)) }
    }
}
