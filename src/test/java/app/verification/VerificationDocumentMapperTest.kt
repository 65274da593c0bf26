/*
 * Maps an identity document and a bank card document twice, first with identity at status 4 and
 * then at 7. While identity is at 4, the card item is disabled and uses the inactive text color.
 * Once identity is at 7, the card item is enabled and shows its name, the verify badge and its
 * number.
 */
package app.verification

import com.mimenex.trading.R
import com.mimenex.trading.data.types.VerifiableDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VerificationDocumentMapperTest {

    /**
     * The description passed in is "N" plus the id, and the item shows it as is.
     */
    private fun doc(id: Int, type: String, status: Int) = VerifiableDocument(id, type, status, "flow", "N$id")

    @Test
    fun paymentDocumentsOpenOnlyOnceIdentityIsApproved() {
        val mapper = VerificationDocumentMapper()

        val pending = mapper.mapToItems(listOf(doc(1, "identity", 4), doc(2, "bankCard", 3)))
        assertTrue(pending[0].isEnabled)
        assertEquals(R.string.pending, pending[0].badgeTextResId)
        assertFalse(pending[1].isEnabled)
        assertEquals(R.color.textInactive, pending[1].nameColorResId)

        val approved = mapper.mapToItems(listOf(doc(1, "identity", 7), doc(2, "bankCard", 3)))
        assertTrue(approved[1].isEnabled)
        assertEquals(R.string.bank_card, approved[1].nameResId)
        assertEquals(R.string.verify, approved[1].badgeTextResId)
        assertEquals("N2", approved[1].description)
    }
}
