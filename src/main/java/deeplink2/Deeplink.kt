/*
 * Contract for turning an incoming link into an app URI, with a shared builder for custom-scheme
 * results carrying optional query parameters.
 */
package deeplink2

import android.net.Uri
import app.core2.appendQueryParameters

interface Deeplink {
    fun toUri(url: Uri): Uri
    fun buildUri(
        authority: String,
        query: Map<String, Any?> = emptyMap()
    ): Uri {
        val builder = Uri.Builder()
            .scheme("mimenex")
            .encodedAuthority(authority)

        return builder.appendQueryParameters(query).build()
    }
}
