/*
 * Builds HTTPS URLs for static mobile resources on a host taken from remote configuration.
 */
package app.core2

import okhttp3.HttpUrl
import WellaRo.RemoteConfigReader

class WebResourceUrls(
    private val webHostProvider: RemoteConfigReader,
) {
    fun buildResourceUrl(resource: String): String {
        // addPathSegments splits resource on slashes, so "img/a.png" becomes two segments after
        // uploads/mobile-static.
        return HttpUrl.Builder()
            .scheme("https")
            .host(webHostProvider.getConfigValue())
            .addPathSegments("uploads/mobile-static")
            .addPathSegments(resource)
            .build()
            .toString()
    }

    companion object
}
