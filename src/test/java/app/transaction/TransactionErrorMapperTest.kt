/*
 * Checks that TransactionErrorMapper.getErrorMessage maps an error code to a pair of title and
 * description resources. A listed code gets its own pair; both null and an unlisted code fall back
 * to the unknown pair.
 */
package app.transaction

import app.transaction.providers.TransactionErrorMapper
import app.transaction.providers.TransactionErrorMessage
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The error texts of a failed transaction by its error code. */
class TransactionErrorMapperTest {

    private val mapper = TransactionErrorMapper()
    /**
     * The fallback pair that the null case and the unlisted case both expect.
     */
    private val unknown = TransactionErrorMessage(R.string.error_unknown_title, R.string.error_unknown_description)

    @Test
    fun aKnownCodeGetsItsOwnTexts() {
        assertEquals(
            TransactionErrorMessage(R.string.error_tech_fail_title, R.string.error_tech_fail_description),
            mapper.getErrorMessage("general_tech_fail")
        )
    }

    @Test
    fun noCodeOrAnUnlistedOneGetsTheUnknownError() {
        assertEquals(unknown, mapper.getErrorMessage(null))
        assertEquals(unknown, mapper.getErrorMessage("TIMEOUT"))
    }
}
