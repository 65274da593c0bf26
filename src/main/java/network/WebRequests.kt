package network

import android.net.Uri
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** The app's own link schemes (the manifest's deep-link intent filter). */
private val appLinkSchemes = setOf("mimenex", "tradingapp")

/**
 * Fetches [url] with the given [method] and [headers] (a payment provider's page, CashierWebViewClient).
 * Methods that carry a body send [body] as a form; GET and HEAD send none.
 */
fun execute(
    httpClient: OkHttpClient,
    method: String,
    url: Uri,
    headers: Headers,
    body: Map<String, String>,
): Response {
    val requestMethod = method.uppercase()
    val requestBody = if (requestMethod == "GET" || requestMethod == "HEAD") {
        null
    } else {
        FormBody.Builder().apply { body.forEach { (name, value) -> add(name, value) } }.build()
    }
    val request = Request.Builder()
        .url(url.toString())
        .headers(headers)
        .method(requestMethod, requestBody)
        .build()
    return httpClient.newCall(request).execute()
}

/** True for a link of the app's own schemes (not http/https), which the app opens itself. */
fun isDeepLink(path: String): Boolean = path.substringBefore(':', "").lowercase() in appLinkSchemes

/** The media type ("type/subtype") of the response body, without parameters; null when the server sent none. */
fun Response.readBody(): String? = body?.contentType()?.let { "${it.type}/${it.subtype}" }
