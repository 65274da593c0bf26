/*
 * Loads the bundles response on the IO dispatcher, asking for the beta variant when the
 * environment is beta, and treats a null body as an error.
 */
package app.update3

import app.environment.AppEnvironment
import app.network.ApiServices
import com.mimenex.trading.data.types.BundlesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

class BundlesFetcher(private val apiServiceProvider: ApiServices) {

    suspend fun fetchBundles(): BundlesResponse = withContext(Dispatchers.IO) {
        // Any failure, including from the request itself, is rethrown wrapped.
        try {
            apiServiceProvider.mobileStaticService.getBundles(
                    variant = if (AppEnvironment.isBeta()) "-beta" else ""
            ).await() ?: throw IllegalStateException("Empty bundles response")
        } catch (e: Throwable) {
            throw WrappedException(e)
        }
    }

    /**
     * Private, so callers outside this class can only catch the failure as Throwable and read its
     * cause.
     */
    private class WrappedException(t: Throwable): Throwable(t)
}
