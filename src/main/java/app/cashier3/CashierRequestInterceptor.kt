/*
 * Chooses a response for a WebView request. Requests to the API host get a prefetched response,
 * but only while remote prefetch is enabled. Other requests are served from the repository's
 * cached files. A null result means no substitute response is given.
 */
package app.cashier3

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.api2.EndpointProvider
import app.core2.isBaseUrlRequest
import app.core2.prefetchedResponse
import app.core2.toWebResourceResponse

class CashierRequestInterceptor internal constructor(
    apiProvider: EndpointProvider,
    cashierPrefetchConfig: PrefetchConfig,
    cashierWebResourcesRepository: WebResourcesRepository
) {
    private val prefetchConfig = cashierPrefetchConfig
    private val webResourcesRepository = cashierWebResourcesRepository
    /**
     * Holds the origin with scheme and host only, with no path or trailing slash. Each request is
     * compared against it.
     */
    private val baseUrl = "https://${apiProvider.host}"

    private fun buildPrefetchResponse(request: WebResourceRequest): WebResourceResponse? {
        if (prefetchConfig.isRemoteEnabled()) {
            return request.prefetchedResponse()
        } else {
            return null
        }
    }

    // Requests to the API host go to the prefetch path; anything else is served from the local cache if present.
    fun intercept(request: WebResourceRequest): WebResourceResponse? {
        if (request.isBaseUrlRequest(baseUrl)) {
            return buildPrefetchResponse(request)
        } else {
            // The leading slash is stripped so that "/a/b.css" matches the cache key "a/b.css". A
            // URL without a path yields null.
            val path = request.url.path?.removePrefix("/")
            // The file's existence is checked again because the set of cached paths can still list
            // a file that is no longer on disk.
            return path?.let { webResourcesRepository.getCachedFile(it)?.takeIf {
                    item -> item.exists() }?.toWebResourceResponse()
            }
        }
    }
}
