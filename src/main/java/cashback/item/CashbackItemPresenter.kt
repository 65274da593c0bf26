/*
 * Turns a loaded CashbackItemState into one of three CashbackItemUiState variants through mapData
 * on the Result2. The branch is chosen by user status, today's cashback amount and whether a
 * future cashback exists. Separate helpers format timer values and balances for display.
 */
package cashback.item

import app.badge.BadgeState
import app.datetime.TimerFormatter
import app.money.MoneyFormatter
import app.store.Result2
import app.store.mapData
import com.mimenex.trading.data.types.cashback.findActualCashback
import com.mimenex.trading.data.types.cashback.findFutureCashback

class CashbackItemPresenter(
    private val timerFormatter: TimerFormatter,
    private val moneyFormatter: MoneyFormatter,
) {

    fun observeUiState(state: Result2<CashbackItemState>) = state.mapData { data ->
        val cashbacks = data.cashbacks ?: emptyList()
        val todayCashback = cashbacks.findActualCashback()
        val nextCashback = cashbacks.findFutureCashback()
        when {
            // A zero amount today falls through, e.g. amount 0 with a future cashback yields
            // Tomorrow. Today's badge is always a count of 1.
            data.hasRequiredUserStatus && todayCashback != null && todayCashback.amount > 0 -> {
                CashbackItemUiState.Today(
                    badge = BadgeState.Count(1),
                    balance = todayCashback.amount
                )
            }
            data.hasRequiredUserStatus && nextCashback != null -> {
                CashbackItemUiState.Tomorrow(
                    badge = BadgeState.New.ofCount(data.badgeCount),
                    balance = nextCashback.amount,
                    endTimeMs = nextCashback.availableAt.time
                )
            }
            else -> {
                // Reached when the status is missing or no qualifying cashback is found; gold 5
                // shows as "5%".
                CashbackItemUiState.Locked(
                    badge = BadgeState.New.ofCount(data.badgeCount),
                    cashbackPercent = "${data.cashbackPercentages.gold}%"
                )
            }
        }
    }

    fun formatTime(timeMs: Long) = timerFormatter.formatTimer(timeMs)

    fun formatBalance(balance: Long) = moneyFormatter.format(balance)
}
