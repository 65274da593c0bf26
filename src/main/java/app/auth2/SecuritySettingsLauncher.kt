/*
 * Opens the 2FA section of the account web page in a browser, with the host read from remote
 * config on each call.
 */
package app.auth2

import android.content.Context
import app.contextutil.openWebLink
import WellaRo.RemoteConfigReader
import okhttp3.HttpUrl

class SecuritySettingsLauncher(
    private val context: Context,
    private val webHostProvider: RemoteConfigReader,
) {
    fun openSecuritySettings() {
        // The URL uses https, the configured host, path /account and fragment 2FA; an invalid or
        // empty host makes the builder throw.
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(webHostProvider.getConfigValue())
            .encodedPath("/account")
            .encodedFragment("2FA")
            .build()
        openWebLink(context, url.toString())
    }

    companion object
}

/** The security-settings opener under the names the 2FA screens and module use. */
typealias TwoFactorAuthLauncher = SecuritySettingsLauncher

typealias SecuritySettingsOpener = SecuritySettingsLauncher
