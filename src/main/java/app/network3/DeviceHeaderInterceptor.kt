/*
 * Adds device context to every request: app_version and locale query parameters, the headers from
 * the addAuthorizationVersion, addDeviceType and addUserAgent extensions, and a Device-Id from
 * AliasProvider. The two public helpers add the same locale and version to Uri or HttpUrl builders
 * built elsewhere. locale is open, so a subclass changes the value used by all three paths.
 */
package app.network3

import dagger.Lazy
import android.net.Uri
import app.locale.LocaleManager
import app.money.AliasProvider
import app.network.addAuthorizationVersion
import app.network.addDeviceType
import app.network.addUserAgent
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

open class DeviceHeaderInterceptor(
    private val deviceIdProvider: AliasProvider,
    private val localeUseCase: Lazy<LocaleManager>,
) : Interceptor {

    fun appendLocaleAndVersion(url: Uri.Builder): Uri.Builder {
        return url.appendQueryParameter("locale", locale)
            .appendQueryParameter("app_version", "6240000")
    }

    fun addLocaleAndVersion(url: HttpUrl.Builder): HttpUrl.Builder {
        return url.addQueryParameter("locale", locale)
            .addQueryParameter("app_version", "6240000")
    }

    protected open val locale: String
        get() = localeUseCase.get().locale

    override fun intercept(chain: Interceptor.Chain): Response {
        @Suppress("NAME_SHADOWING") val request = chain.request()
        val url = request.url
        val urlBuilder = url.newBuilder()
            .addQueryParameter("app_version", "6240000")
        val localeIdentifier = url.queryParameter("locale")

        // A locale already present in the URL is kept, because setQueryParameter would otherwise
        // replace it.
        if (localeIdentifier == null) {
            urlBuilder.setQueryParameter("locale", locale)
        }
        val requestBuilder = request.newBuilder().addAuthorizationVersion().addDeviceType().addUserAgent()
        val deviceId = deviceIdProvider.alias
        // header() replaces any Device-Id already on the request rather than adding a second one.
        return chain.proceed(requestBuilder.header("Device-Id", deviceId).url(urlBuilder.build()).build())
    }
}
