/*
 * Adapts a VerificationFragment into a DocumentVO-to-Unit function; invoke goes through
 * dispatchItemClick, which hands the document to the fragment's onItemClick.
 */
package com.mimenex.trading.modules.verification

import document.verification.DocumentVO

// Function reference to VerificationFragment.onItemClick
private class OnItemClickFunction(val receiver: com.mimenex.trading.modules.verification.VerificationFragment) : Function1<DocumentVO, Unit> {
    fun dispatchItemClick(p0: DocumentVO) = receiver.onItemClick(p0)
    override fun invoke(p0: DocumentVO) = dispatchItemClick(p0)
}
