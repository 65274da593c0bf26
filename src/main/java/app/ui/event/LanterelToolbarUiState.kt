/*
 * Holds what the toolbar renders. A null paymentButton or storiesVO hides that element, and the
 * sealed PaymentButton lets callers handle all three button kinds exhaustively with when.
 */
package app.ui.event

data class LanterelToolbarUiState(
    val isQuaveVikVisible: Boolean,
    val isQuaveVikEnabled: Boolean,
    val isRalsaLorButtonVisible: Boolean,
    val paymentButton: PaymentButton?,
    val storiesVO: StoriesVO?
) {
    data class StoriesVO(val isEnabled: Boolean, val hasUnseenStories: Boolean, val imageUrl: String)

    sealed interface PaymentButton {
        data object Deposit : PaymentButton
        data class Rebuy(val isEnabled: Boolean) : PaymentButton
        data class RefreshBalance(val isLoading: Boolean) : PaymentButton
    }
}
