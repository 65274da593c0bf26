/*
 * Works out the update strategy for this app's bundle and publishes it through a replayed shared
 * flow. refresh loads bundle info, either from the network or from JSON cached in preferences. It
 * then looks up this app's bundle name and turns that entry into a strategy through the
 * redirector. The strategy property is delegated to the same flow object that state exposes.
 */
package app.update3

import android.content.Context
import app.contextutil.AppSource
import app.flowutil.replayedSharedFlow
import app.flowutil.stateDelegate
import app.redirect.Redirector
import app.redirect.UpdateStrategy
import WellaRo.RemoteConfigReader
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.google.gson.Gson
import com.mimenex.trading.data.types.BundlesResponse

class BundleUpdateManager(
    context: Context,
    webHostProvider: RemoteConfigReader,
    private val gson: Gson,
    private val versionInfoLoader: BundlesFetcher,
    private val updatePrefs: UpdatePreferences
) {

    private val bundleName = AppSource.resolveBundleName(context)

    private val redirector = Redirector(context, webHostProvider)

    private val mutableState: MutableSharedFlow<UpdateStrategy?> = replayedSharedFlow()
    val state: SharedFlow<UpdateStrategy?> = mutableState

    /**
     * The cast succeeds because state is mutableState itself.
     */
    var updateStrategy: UpdateStrategy? by (state as MutableSharedFlow<UpdateStrategy?>).stateDelegate(null)
        private set

    // Clears the current strategy on failure and passes the error on.
    suspend fun refresh() {
        try {
            // A failed fetch, failed parse or missing bundle all land in the catch below.
            updateStrategy = findBundle(loadBundlesResponse())
        } catch (e: Throwable) {
            updateStrategy = null
            throw e
        }
    }

    // Fetches fresh bundle info when a check is due, otherwise reads the cached copy.
    private suspend fun loadBundlesResponse(): BundlesResponse =
        if (updatePrefs.isCheckNeededToday())
            /**
             * The JSON is saved only after a fetch succeeds, so a thrown fetch leaves the cache
             * unchanged.
             */
            versionInfoLoader.fetchBundles()
                .also { updatePrefs.saveVersionInfo(gson.toJson(it)) }
        else
            gson.fromJson(updatePrefs.getVersionInfo(), BundlesResponse::class.java)!!

    private fun findBundle(bundlesResponse: BundlesResponse): UpdateStrategy {
        // A name absent from the map throws, which refresh turns into a null strategy.
        val bundle = bundlesResponse.bundles[bundleName]
            ?: throw PackageNotFoundException(bundleName)

        return redirector.createRedirect(bundle)
    }
}
