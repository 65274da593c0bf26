/*
 * Points links on the resource-defined web host at a host read from remote config, leaving other
 * URLs as given.
 */
package deeplink2

import android.content.Context
import contextutil.lazyString
import com.mimenex.trading.R
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import WellaRo.RemoteConfigReader

class UrlHostRewriter(
    context: Context,
    private val webHostProvider: RemoteConfigReader,
) {
    private val webHost by lazyString(context, R.string.web_link_host)

    fun rewrite(url: String?): String? {
        // Null or unparsable input yields null.
        val httpUrl = url?.toHttpUrlOrNull() ?: return null

        return if (httpUrl.host == webHost) {
            httpUrl.replaceHost()
        } else {
            // The original string is returned, not the reparsed HttpUrl form.
            url
        }
    }

    private fun HttpUrl.replaceHost(): String =
        newBuilder().host(webHostProvider.getConfigValue()).build().toString()

}
