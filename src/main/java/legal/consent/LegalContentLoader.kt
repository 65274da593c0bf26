/*
 * Fetches the agreement and privacy pages, runs each body through HtmlBodyExtractor.extractBody
 * and caches the result in a field. Each getter returns null until its matching load call has
 * finished, so callers must load before reading.
 */
package legal.consent

import app.auth.popup.PageContentFetcher
import app.auth.popup.ProcessingException
import app.core2.HtmlBodyExtractor

class LegalContentLoader(
    private val pageLoader: PageContentFetcher
) : LegalContentProvider {
    private var privacyPolicyText: String? = null
    private var agreementText: String? = null

    override suspend fun loadAgreement() {
        val agreement = pageLoader.fetchPage("agreement").body
            ?: throw ProcessingException("agreement body is null")
        agreementText = HtmlBodyExtractor.extractBody(agreement)
    }

    override suspend fun loadPrivacyPolicy() {
        val privacyPolicy = pageLoader.fetchPage("privacy").body
            ?: throw ProcessingException("privacy body is null")
        privacyPolicyText = HtmlBodyExtractor.extractBody(privacyPolicy)
    }

    override fun getAgreementText(): String? = agreementText

    override fun getPrivacyPolicyText(): String? = privacyPolicyText
}
