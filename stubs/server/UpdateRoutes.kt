// Stand-in for the Mimenex platform server: the static bundle JSON of the app's update check
// (mobile_static/app-android{variant}.json, app.network.api.BundlesApi), seeded from seed.json's `update_bundles`.
package server

import com.google.gson.Gson
import com.mimenex.trading.data.types.BundleData
import com.mimenex.trading.data.types.BundlesResponse
import java.util.Collections
import java.util.WeakHashMap

object UpdateRoutes : Routes {
    private val gson = Gson()
    private val served = Collections.synchronizedMap(WeakHashMap<PlatformServer, BundlesResponse>())

    /** The bundles [server] answers (by bundle name, the app's package); a test may change one before the app starts. */
    fun bundles(server: PlatformServer): BundlesResponse = served.getOrPut(server) {
        gson.fromJson(server.state.seed["update_bundles"].toString(), BundlesResponse::class.java)
    }

    /** Replaces the bundle of [name] with what [change] makes of it. */
    fun changeBundle(server: PlatformServer, name: String, change: BundleData.() -> BundleData) {
        val current = bundles(server)
        served[server] = current.copy(bundles = current.bundles + (name to current.bundles.getValue(name).change()))
    }

    override fun register(server: PlatformServer) {
        // variant "" (release) or "-beta": both builds read the same bundles here
        server.router.get("mobile_static/app-android{variant}") {
            val variant = params.getValue("variant")
            if (variant != ".json" && variant != "-beta.json") throw ApiError(404, "not_found", "No bundle file $path")
            json(gson.toJson(bundles(server)))
        }
    }
}
