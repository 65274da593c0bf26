/*
 * Builds an https URI whose host is the remote config value, with no path, and passes it to the
 * context's openUriLink.
 */
package app.connection.help

import android.content.Context
import android.net.Uri
import app.contextutil.openUriLink
import WellaRo.RemoteConfigReader

class HelpCenterLauncher(
    private val context: Context,
    private val webHostProvider: RemoteConfigReader
) {
    fun launch() {
        val uri = Uri.Builder().scheme("https").authority(webHostProvider.getConfigValue()).build()
        context.openUriLink(uri)
    }
}
