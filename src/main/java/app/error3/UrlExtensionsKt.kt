package app.error3

import android.net.Uri

// Keeps only the scheme and the authority of the URL.
fun WebUrlProvider.toOrigin(): String {
    val uri = Uri.parse(url)
    return Uri.Builder()
        .scheme(uri.scheme)
        .encodedAuthority(uri.encodedAuthority)
        .build()
        .toString()
}
