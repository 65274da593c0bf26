package cashback.item.ui

import app.badge.BadgeState
import cashback.item.CashbackItemUiState

/** Sample states of the cashback item, for its preview. */
internal object CashbackPreviewData {
    val locked = CashbackItemUiState.Locked(badge = BadgeState.New, cashbackPercent = "10%")

    val available = CashbackItemUiState.Today(badge = BadgeState.Count(1), balance = 12_50)

    /** Available in one hour from the moment the preview is built. */
    val tomorrow = CashbackItemUiState.Tomorrow(
        badge = null,
        balance = 12_50,
        endTimeMs = System.currentTimeMillis() + 60 * 60 * 1000L,
    )
}
