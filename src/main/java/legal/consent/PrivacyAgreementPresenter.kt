/*
 * Supplies privacy and agreement text as Spanned with clickable links for display. Each load runs
 * on Dispatchers.IO and asks the content provider for its held text. It calls the provider's load
 * only when that text is null, then reads again and converts the links so clicks reach
 * onUrlClicked. If the text is still null after loading, checkNotNull throws IllegalStateException
 * with that document's message.
 */
package legal.consent

import android.content.Context
import android.text.Spanned
import app.browser.tabs.CustomTabsLauncher
import app.contextutil.openWebPage
import app.core2.toClickableLinks
import app.reviewmode.ReviewerModeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivacyAgreementPresenter(
    private val context: Context,
    private val legalDocumentsRepository: LegalContentProvider,
    private val chromeCustomTabController: CustomTabsLauncher,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    // Web links open in a custom tab, anything else is handed to the system
    private fun onUrlClicked(url: String) {
        // The "http" prefix test also matches https links.
        if (url.startsWith("http")) chromeCustomTabController.openUrl(url) else context.openWebPage(url)
    }

    /**
     * Returns isNotReviewer unchanged.
     */
    fun isReviewerModeAvailable() = reviewerModeAvailabilityUseCase.isNotReviewer

    suspend fun loadPrivacyText(): Spanned = withContext(Dispatchers.IO) {
        if (legalDocumentsRepository.getPrivacyPolicyText() == null) {
            legalDocumentsRepository.loadPrivacyPolicy()
        }
        // The second read is the one that gets returned. If a load leaves the text null, the call
        // fails here instead of returning empty text.
        checkNotNull(legalDocumentsRepository.getPrivacyPolicyText()?.toClickableLinks(::onUrlClicked)) {
            "Privacy failed to load"
        }
    }

    suspend fun loadAgreementText(): Spanned = withContext(Dispatchers.IO) {
        if (legalDocumentsRepository.getAgreementText() == null) {
            legalDocumentsRepository.loadAgreement()
        }
        checkNotNull(legalDocumentsRepository.getAgreementText()?.toClickableLinks(::onUrlClicked)) {
            "Agreement failed to load"
        }
    }
}
