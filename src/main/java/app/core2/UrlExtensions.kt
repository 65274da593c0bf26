package app.core2

import android.net.Uri

/**
 * Returns true if the URL scheme is HTTPS.
 */
fun Uri.isHttps(): Boolean {
    return scheme == "https"
}

/**
 * Appends query parameters to the URL, ignoring null values.
 *
 * @param parameters Map of parameter names and values. Null values will be ignored.
 * @return The Uri.Builder instance for chaining
 */
fun Uri.Builder.appendQueryParameters(parameters: Map<String, Any?>): Uri.Builder {
    parameters
        .filterValues { it != null }
        .forEach { (key, value) -> appendQueryParameter(key, value.toString()) }
    return this
}
