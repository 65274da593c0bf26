/*
 * Opens a document's web verification page in a custom tab, using an https address whose host is
 * read from remote config.
 */
package verification.nav

import android.net.Uri
import app.browser.tabs.CustomTabsLauncher
import WellaRo.RemoteConfigReader
import com.mimenex.trading.data.types.VerifiableDocument

class VerificationLinkOpener(
    private val webHostProvider: RemoteConfigReader,
    private val chromeCustomTabController: CustomTabsLauncher,
) : VerificationNavigator {

    override fun openVerification(document: VerifiableDocument) {
        val uri = Uri.Builder()
            .scheme("https")
            .authority(webHostProvider.getConfigValue())
            .appendPath("account")
            .appendPath("verification")
            .appendPath(document.id.toString())
            .appendQueryParameter("flowname", document.flowname)
            .appendQueryParameter("fallback", "sampleapp://verification")
            .build()

        chromeCustomTabController.openUri(uri)
    }

    companion object
}
