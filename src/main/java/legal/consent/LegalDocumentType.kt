/*
 * Lists the two legal document kinds: the agreement and the privacy policy.
 */
package legal.consent

enum class LegalDocumentType {
    AGREEMENT,
    PRIVACY
}
