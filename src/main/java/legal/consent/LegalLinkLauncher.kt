/*
 * Opens the agreement and privacy pages in a custom tab through CustomTabsLauncher. Both web URIs
 * use https with the host read from webHostProvider on every call, a fixed path under /information
 * and the query device_type=android. When isNotReviewer is false, the privacy link instead uses
 * the landing path read from remote config. The class also reports whether the injected content
 * provider is the local repository.
 */
package legal.consent

import android.net.Uri
import WellaRo.RemoteConfigReader
import app.browser.tabs.CustomTabsLauncher
import app.reviewmode.ReviewerModeChecker

class LegalLinkLauncher(
    private val webHostProvider: RemoteConfigReader,
    private val legalDocumentsRepository: LegalContentProvider,
    private val chromeCustomTabController: CustomTabsLauncher,
    private val privacyPolicyLandingPathProvider: PolicyPathProvider,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    private fun buildPrivacyUri(): Uri =
        Uri.Builder()
            .scheme("https")
            .authority(webHostProvider.getConfigValue())
            .path("/information/privacy")
            .appendQueryParameter("device_type", "android")
            .build()

    private fun parseLandingUri() = Uri.parse(privacyPolicyLandingPathProvider.getPath())

    /**
     * isNotReviewer picks the web page; otherwise the remote-config landing path is opened.
     */
    fun openPrivacyPolicy() = chromeCustomTabController.openUri(
        if (reviewerModeAvailabilityUseCase.isNotReviewer) buildPrivacyUri() else parseLandingUri()
    )

    fun openAgreement() = chromeCustomTabController.openUri(
        Uri.Builder()
            .scheme("https")
            .authority(webHostProvider.getConfigValue())
            .path("/information/agreement")
            .appendQueryParameter("device_type", "android")
            .build()
    )

    /**
     * This is only a type check and does not call the provider.
     */
    fun isLocalRepository() = legalDocumentsRepository is LocalLegalDocumentsRepository
}
