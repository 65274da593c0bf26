/*
 * Builds a tournaments URI whose id is the third path segment, such as 42 from
 * /information/tournaments/42.
 */
package deeplink2

import android.net.Uri

class TournamentsDeeplink : Deeplink {
    override fun toUri(url: Uri): Uri = buildUri(
        authority = "tournaments",
        query = mapOf("id" to url.pathSegments.getOrNull(2))
    )

    companion object
}
