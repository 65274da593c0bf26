/*
 * Builds an https account-page link on a host taken from remote config and has the context open
 * it.
 */
package app.quavevik

import android.content.Context
import android.net.Uri
import app.contextutil.openUriLink
import WellaRo.RemoteConfigReader

class AccountLauncher(
    private val context: Context,
    private val webHostProvider: RemoteConfigReader
) {
    fun openAccountPage() {
        val accountUri = Uri.Builder()
            .scheme("https")
            .authority(webHostProvider.getConfigValue())
            .encodedPath("/account")
            .build()

        context.openUriLink(accountUri)
    }

    companion object
}
