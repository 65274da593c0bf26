/*
 * Decides whether the feature is offered: the feature flag must be on and the cashier country must
 * be listed in the remotely configured payment countries. selectCountry syncs the cashier country
 * and reports API or request failures instead of throwing them.
 */
package brironia.availability

import cashier.ConnectionManager
import app.flags.FeatureFlags
import app.network.ApiException2
import app.network.RequestException
import reporting.ErrorReporter

class BriroNiaAvailabilityChecker(
    private val featureToggle: FeatureFlags,
    private val briroNiaAvailabilityConfig: BriroNiaAvailabilityConfig,
    private val countryCashierSelectionUseCase: ConnectionManager,
) {

    /**
     * Null or empty country sets give false, and "ALL" admits any country; for example, {"FR"}
     * with "DE" gives false, while {"ALL"} with "DE" gives true.
     */
    fun isCountryAllowed(countryIso: String): Boolean {
        return availabilityData.paymentCountries
            ?.let { it.isNotEmpty() && (it.contains(ALL) || it.contains(countryIso)) }
            ?: false
    }

    private val availabilityData: BriroNiaAvailabilityData
        get() = briroNiaAvailabilityConfig.availabilityData

    /**
     * Any other exception type still propagates to the caller.
     */
    suspend fun selectCountry() {
        try {
            countryCashierSelectionUseCase.syncCountry()
        } catch (e: ApiException2) {
            ErrorReporter.report(AvailabilityException(e))
        } catch (e: RequestException) {
            ErrorReporter.report(AvailabilityException(e))
        }
    }

    fun isBriroNiaAvailable(): Boolean {
        return featureToggle.isAbPlatformEnabled && isCountryAllowed(countryCashierSelectionUseCase.cashierCountry)
    }

    companion object {
        private const val ALL = "ALL"
    }
}
