/*
 * Fetches the country list through CountriesLoader, trying up to MAX_ATTEMPTS times and falling
 * back to an empty list instead of throwing.
 */
package countries

import app.network.ApiException
import app.network.RequestException
import com.mimenex.trading.data.types.Country
import reporting.ErrorReporter
import retry.FixedBackoff

class CountriesRepository(
        private val countriesLoader: CountriesLoader
) {
    // Request failures are reported and retried after a backoff; other API errors give up at once.
    suspend fun loadCountries(): List<Country> {
        // Created per call, so every attempt of this call shares one backoff.
        val backoff = FixedBackoff()
        repeat(MAX_ATTEMPTS) {
            try {
                return countriesLoader.load().countries
            } catch (e: RequestException) {
                ErrorReporter.report(CountriesLoadException(e))
                backoff.awaitRetry()
            } catch (e: ApiException) {
                return emptyList()
            }
        }

        // Reached only when every attempt ended in a RequestException.
        return emptyList()
    }

    class CountriesLoadException(t: Throwable): Throwable(t)

    companion object {
        private const val MAX_ATTEMPTS = 5
    }
}
