/*
 * Opens a fixed install web page through openWebLink and logs the click with the browser source
 * tag. This is the fallback path when the help center is disabled.
 */
package app.playservices

import android.content.Context
import app.contextutil.openWebLink
import com.mimenex.trading.common.analitycs.AnalyticsTracker

class PlayServicesInstallLauncher(
    private val context: Context,
    private val appAnalytics: AnalyticsTracker
) {
    fun openInstallPage() {
        val url = "https://opengapps.org/"
        openWebLink(context, url)
        // This uses the same tracking event as the help center path, so the source tag is what
        // separates the two paths.
        appAnalytics.trackGmsInstallMessageClick(INSTALL_SOURCE_BROWSER)
    }

    companion object {
        private const val INSTALL_SOURCE_BROWSER = "browser"
    }
}
