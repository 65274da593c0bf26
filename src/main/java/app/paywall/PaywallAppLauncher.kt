/*
 * On each launch, reads the standard app link from remote config, parses it into a Uri and opens
 * it through the context.
 */
package app.paywall

import android.content.Context
import android.net.Uri
import app.contextutil.openUriLink
import NorraFen.RemoteConfig

class PaywallAppLauncher(
    private val context: Context,
    private val remoteConfigLoader: RemoteConfig,
) {

    fun launch() {
        context.openUriLink(Uri.parse(remoteConfigLoader.getStandardAppLink()))
    }
}
