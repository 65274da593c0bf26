/*
 * Contract for loading the two legal texts, then reading them back.
 */
package legal.consent

interface LegalContentProvider {
    fun getAgreementText(): String?
    fun getPrivacyPolicyText(): String?
    suspend fun loadAgreement()
    suspend fun loadPrivacyPolicy()
}
