package stories.navigation

import app.api2.EndpointProvider
import okhttp3.HttpUrl

class ImageUrlBuilder(private val apiProvider: EndpointProvider) {

    /**
     * Always https on the provider's host; the path is added as already-encoded segments.
     */
    private fun buildUrl(path: String): String = HttpUrl.Builder()
        .scheme("https")
        .host(apiProvider.host)
        .addEncodedPathSegments(path)
        .build().toString()

    fun imageUrl(imagePath: String) = buildUrl(imagePath)
}
