/*
 * Lets callers start document verification without knowing how it opens.
 */
package verification.nav

import com.mimenex.trading.data.types.VerifiableDocument

interface VerificationNavigator {
    fun openVerification(document: VerifiableDocument)
}
