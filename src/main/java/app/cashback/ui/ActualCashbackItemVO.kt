/*
 * Immutable, identifiable value object holding one cashback entry's balance, availability status
 * and usual-or-premium type.
 */
package app.cashback.ui

import compose.ext.Identifiable

data class ActualCashbackItemVO(
    override val id: String,
    val balance: Long,
    val status: CashbackStatus,
    val type: CashbackType,
) : Identifiable {
    enum class CashbackStatus { AVAILABLE, LOADING, NOT_AVAILABLE }
    enum class CashbackType { USUAL, PREMIUM }
}
