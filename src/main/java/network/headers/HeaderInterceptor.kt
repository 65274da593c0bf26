package network.headers

import java.text.Normalizer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val headers: Set<Pair<String, suspend () -> String?>>,
) : Interceptor {

    // Decomposes accented characters and drops everything outside ASCII.
    private fun stripNonAscii(headerValue: String): String {
        return Normalizer.normalize(headerValue, Normalizer.Form.NFD)
            .replace(Regex("[^\\p{ASCII}]"), "")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // runBlocking holds the OkHttp call thread until each suspending supplier returns.
        headers.forEach { (name, getValue) ->
            // Null or blank values are skipped instead of sent as empty headers.
            val value = runBlocking { getValue() }
                ?.takeIf { it.isNotBlank() }
                ?.let(::stripNonAscii)
            if (value != null) {
                // addHeader appends, so a header the request already carries is kept alongside
                // this one.
                builder.addHeader(name, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
