/*
 * Wraps an unmatched link in an in_app URI carrying the original URL.
 */
package deeplink2

import android.net.Uri
import app.deeplink.WebLinkHandler

class InAppDeeplink : Deeplink {
    override fun toUri(url: Uri): Uri = buildUri(
        authority = "in_app",
        query = mapOf(WebLinkHandler.UrlParam.URL.key to url)
    )
}
