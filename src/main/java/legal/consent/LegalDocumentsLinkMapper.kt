/*
 * Builds clickable spanned text for legal links by formatting HTML anchors from string resources
 * and passing them to toClickableLinks with the caller's click callback. One method makes only the
 * privacy anchor; the other puts both the agreement and privacy anchors into the
 * registration_agree template.
 */
package legal.consent

import android.content.Context
import android.text.SpannableStringBuilder
import app.core2.toClickableLinks
import com.mimenex.trading.R

class LegalDocumentsLinkMapper(private val context: Context) {

    fun buildPrivacyPolicyLink(onClicked: (String) -> Unit): SpannableStringBuilder {
        val privacyPolicyLink = String.format(
            "<a href='%s'>%s</a>",
            PRIVACY_POLICY_TAG,
            context.getString(R.string.and_privacy_policy)
        )
        return privacyPolicyLink.toClickableLinks(
            onClicked = onClicked
        )
    }

    fun buildAgreementLinks(onClicked: (String) -> Unit): SpannableStringBuilder {
        // Arguments go in this order: the agreement anchor first and the privacy anchor second;
        // the template decides where each one lands.
        val privacyPolicyLink = String.format(
            context.getString(R.string.registration_agree),
            String.format(
                "<a href='%s'>%s</a>",
                TERMS_OF_USE_TAG,
                context.getString(R.string.of_the_client_agreement)
            ),
            String.format(
                "<a href='%s'>%s</a>",
                PRIVACY_POLICY_TAG,
                context.getString(R.string.and_privacy_policy)
            )
        )
        return privacyPolicyLink.toClickableLinks(
            onClicked = onClicked
        )
    }

    companion object {
        /**
         * These href values must stay equal to the tags LegalLinksBuilder matches, or a click on
         * the link is ignored.
         */
        private const val TERMS_OF_USE_TAG = "agreement"
        private const val PRIVACY_POLICY_TAG = "privacy"
    }
}
