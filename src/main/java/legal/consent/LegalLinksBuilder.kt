/*
 * Builds the legal-links text and routes clicks on it. buildLegalLinks chooses between both links
 * and the privacy link alone, based on isReviewerModeAvailable, and wraps the caller's two
 * callbacks in one string-keyed handler. On a click the tag is matched and an analytics event is
 * tracked. The document then opens through LegalLinkLauncher when isLocalRepository is true,
 * otherwise through the caller's callback.
 */
package legal.consent

import android.text.Spannable
import com.mimenex.trading.common.analitycs.AuthScreenEvents

class LegalLinksBuilder(
    private val authorizationAnalytics: AuthScreenEvents,
    private val legalDocumentsLinkMapper: LegalDocumentsLinkMapper,
    private val externalLegalDocumentsUseCase: LegalLinkLauncher,
    private val legalDocumentsUseCase: PrivacyAgreementPresenter
) {

    private fun openPrivacyPolicy(onPrivacyPolicyClicked: () -> Unit) {
        authorizationAnalytics.trackWelcomeLegalDocumentClick(LEGAL_DOCUMENT_TYPE_PRIVACY)
        // Tracking runs before this branch, so the event fires whichever way the document opens.
        if (externalLegalDocumentsUseCase.isLocalRepository()) {
            externalLegalDocumentsUseCase.openPrivacyPolicy()
        } else {
            onPrivacyPolicyClicked()
        }
    }

    private fun openClientAgreement(onClientAgreementClicked: () -> Unit) {
        authorizationAnalytics.trackWelcomeLegalDocumentClick(LEGAL_DOCUMENT_TYPE_AGREEMENT)
        if (externalLegalDocumentsUseCase.isLocalRepository()) {
            externalLegalDocumentsUseCase.openAgreement()
        } else {
            onClientAgreementClicked()
        }
    }

    fun buildLegalLinks(
        onClientAgreementClicked: () -> Unit,
        onPrivacyPolicyClicked: () -> Unit
    ): Spannable {
        val onClicked: (String) -> Unit = { url ->
            handleLinkClick(onClientAgreementClicked, onPrivacyPolicyClicked, url)
        }
        // When this is false only the privacy link is rendered, so the agreement tag cannot reach
        // handleLinkClick.
        return if (legalDocumentsUseCase.isReviewerModeAvailable()) {
            legalDocumentsLinkMapper.buildAgreementLinks(onClicked = onClicked)
        } else {
            legalDocumentsLinkMapper.buildPrivacyPolicyLink(onClicked = onClicked)
        }
    }

    private fun handleLinkClick(
        onClientAgreementClicked: () -> Unit,
        onPrivacyPolicyClicked: () -> Unit,
        url: String
    ) {
        // A tag that matches neither branch is ignored, with no tracking.
        when (url) {
            TERMS_OF_USE_TAG -> openClientAgreement(onClientAgreementClicked)
            PRIVACY_POLICY_TAG -> openPrivacyPolicy(onPrivacyPolicyClicked)
        }
    }

    companion object {
        private const val TERMS_OF_USE_TAG = "agreement"
        private const val PRIVACY_POLICY_TAG = "privacy"
        /**
         * Analytics values are separate from link tags: a click on tag "privacy" is tracked as
         * "privacy_policy".
         */
        private const val LEGAL_DOCUMENT_TYPE_PRIVACY = "privacy_policy"
        private const val LEGAL_DOCUMENT_TYPE_AGREEMENT = "client_agreement"
    }
}
