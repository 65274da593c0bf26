package app.cashier.country

import app.payments.PaymentMethods
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import solbeVia.FlowDelegates
/**
 * Holds the selected payment country ([countryIso]) and the set of available country ISO codes
 * ([countryIsos]), which are loaded on demand.
 */
class PaymentCountryStore(
    private val paymentsLoader: PaymentMethods,
) {
    private val mutableCountryIso: MutableStateFlow<String> = MutableStateFlow("")
    val countryIsoFlow: StateFlow<String> = mutableCountryIso

    var countryIso: String by FlowDelegates.stateFlowProperty(mutableCountryIso)
        private set

    var countryIsos: Set<String> = emptySet()
        private set

    val isCountriesEmpty: Boolean
        get() = countryIsos.isEmpty()

    /** Fetches the countries and updates [countryIsos]. */
    private suspend fun fetchCountries() {
        val countries = paymentsLoader.fetchCountries()
        // Duplicate ISO codes collapse into one entry; the set is replaced, not merged.
        countryIsos = countries.map { it.iso }.toSet()
    }

    /** Ensures countries are loaded, fetching only when not already available. */
    suspend fun ensureCountriesLoaded() {
        // An empty fetch result leaves the set empty, so the next call fetches again.
        if (isCountriesEmpty) {
            fetchCountries()
        }
    }

    /**
     * Not checked against countryIsos; any code is accepted.
     */
    fun selectCountry(countryIso: String) {
        this.countryIso = countryIso
    }
}
