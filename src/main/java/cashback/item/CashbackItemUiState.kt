/*
 * Sealed display variants that the presenter emits. Each variant exposes a balance and a nullable
 * badge.
 */
package cashback.item

import app.badge.BadgeState

sealed interface CashbackItemUiState {

    val balance: Long

    val badge: BadgeState?

    data class Locked(
        override val badge: BadgeState?,
        val cashbackPercent: String
    ) : CashbackItemUiState {

        // Locked shows no amount, so balance is fixed at zero.
        override val balance: Long = 0L
    }

    data class Today(
        override val badge: BadgeState?,
        override val balance: Long
    ) : CashbackItemUiState

    data class Tomorrow(
        override val badge: BadgeState?,
        override val balance: Long,
        val endTimeMs: Long,
    ) : CashbackItemUiState
}
