/*
 * Turns verifiable documents into DocumentVO display items by choosing string, drawable and color
 * resource IDs for each one. The code filters the identity and liveness documents and runs
 * allApproved on them once for the whole list. It combines that result with each document's own
 * type to get an active flag. The active flag and statusId then choose the text colors and the
 * badge text, icon and color.
 */
package app.verification

import com.mimenex.trading.R
import com.mimenex.trading.data.types.VerifiableDocument
import document.verification.DocumentVO

class VerificationDocumentMapper {

    fun mapToItems(docs: List<VerifiableDocument>): List<DocumentVO> {
        // This is computed before mapping, so every item uses the same list-wide result.
        val hasVerifiedDocument = docs.hasVerifiedDocument()
        return docs.map { doc ->
            val isActive = doc.isDocumentVerified(hasVerifiedDocument)
            DocumentVO(
                id                    = doc.id,
                isEnabled             = isActive,
                nameResId             = doc.documentTitle(),
                nameColorResId        = primaryTextColor(isActive),
                description           = doc.documentNumber(),
                descriptionColorResId = secondaryTextColor(isActive),
                badgeTextResId        = doc.statusActionText(),
                badgeIconResId        = doc.statusIcon(),
                badgeColorResId       = doc.statusTextColor(isActive)
            )
        }
    }

    // ── Private helpers ────────────────────────────────────────────────────

    private fun VerifiableDocument.isDocumentVerified(hasVerifiedIdentity: Boolean): Boolean =
        this.isIdentityOrLivenessDocument() || hasVerifiedIdentity

    private fun List<VerifiableDocument>.hasVerifiedDocument(): Boolean =
        filter { it.isIdentityOrLivenessDocument() }
            .allApproved()

    /**
     * Any documentType string not listed here falls back to the generic payment_method title.
     */
    private fun VerifiableDocument.documentTitle(): Int = when (documentType) {
        "identity"     -> R.string.id_card
        "liveness"     -> R.string.verification_documents_liveness
        "bankCard"     -> R.string.bank_card
        "eWallet"      -> R.string.ewallet
        "wireTransfer" -> R.string.wire_transfer
        "cryptoWallet" -> R.string.crypto_wallet
        else           -> R.string.payment_method
    }

    private fun VerifiableDocument.documentNumber(): String = number ?: ""

    private fun primaryTextColor(isActive: Boolean) =
        if (isActive) R.color.textPrimary else R.color.textInactive

    private fun secondaryTextColor(isActive: Boolean) =
        if (isActive) R.color.textSecondary else R.color.textInactive

    /**
     * Only statuses 3 to 6 get badge text. Status 7 and any other ID return a null resource ID.
     */
    private fun VerifiableDocument.statusActionText(): Int? = when (statusId) {
        3    -> R.string.verify
        4    -> R.string.pending
        5    -> R.string.declined
        6    -> R.string.try_again
        else -> null
    }

    /**
     * Statuses 3 and 6 share ic_attention with any unknown status.
     */
    private fun VerifiableDocument.statusIcon(): Int = when (statusId) {
        4    -> R.drawable.ic_clock
        5    -> R.drawable.ic_clear
        7    -> R.drawable.ic_check_circle
        else -> R.drawable.ic_attention
    }

    /**
     * Status 7 keeps iconPositive even when the item is inactive. Other inactive items get
     * textInactive, and active items use statusColors. For example, statusId 5 gives iconNegative
     * when active and textInactive when inactive.
     */
    private fun VerifiableDocument.statusTextColor(isActive: Boolean): Int = when {
        statusId == 7 -> R.color.iconPositive
        !isActive     -> R.color.textInactive
        else          -> statusColor()
    }

    /**
     * Status IDs missing from statusColors fall back to iconPrimaryActive.
     */
    private fun VerifiableDocument.statusColor(): Int =
        statusColors[statusId] ?: R.color.iconPrimaryActive

    companion object {
        private val statusColors = mapOf(
            3 to R.color.iconPrimaryAccent,
            6 to R.color.iconPrimaryAccent,
            4 to R.color.iconPrimaryActive,
            5 to R.color.iconNegative,
            7 to R.color.iconPositive
        )
    }
}
