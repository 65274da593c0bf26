/*
 * Turns a marathon image path into a landscape or portrait static resource URL.
 */
package app.marathon

import app.core2.WebResourceUrls

class MarathonImageUrls(
    private val mobileStaticUrlMapper: WebResourceUrls
) {
    companion object {}

    /**
     * For path "a.png", the landscape variant asks the mapper for
     * "/marathon/25_09/landscape_a.png".
     */
    private fun buildUrl(orientationPrefix: String, path: String) =
        mobileStaticUrlMapper.buildResourceUrl("/marathon/25_09/${orientationPrefix}${path}")

    fun landscapeUrl(path: String): String = buildUrl("landscape_", path)
    fun portraitUrl(path: String): String = buildUrl("portrait_", path)
}
