/*
 * The screen's closed set of states: loading, empty, or data holding the mapped document items.
 */
package com.mimenex.trading.modules.verification

import document.verification.DocumentVO

sealed class VerificationState {
    data object LoadingState : VerificationState()

    data object EmptyState : VerificationState()

    data class DataState(val docs: List<DocumentVO>) : VerificationState()
}
