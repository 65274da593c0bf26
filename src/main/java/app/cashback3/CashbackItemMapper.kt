package app.cashback3

import app.cashback.ui.ActualCashbackItemVO as CashbackItem
import com.mimenex.trading.data.types.cashback.Cashback

class CashbackItemMapper {

    fun toCashbackItem(cashback: Cashback, isPremium: Boolean, isLoading: Boolean): CashbackItem {
        // Loading wins over the amount check, so a cashback still being received shows LOADING
        // even when its amount is positive.
        val status = if (isLoading) {
            CashbackItem.CashbackStatus.LOADING
        } else {
            // A zero or negative amount counts as NOT_AVAILABLE.
            if (cashback.amount > 0) {
                CashbackItem.CashbackStatus.AVAILABLE
            } else {
                CashbackItem.CashbackStatus.NOT_AVAILABLE
            }
        }
        val type = if (isPremium) {
            CashbackItem.CashbackType.PREMIUM
        } else {
            CashbackItem.CashbackType.USUAL
        }
        return CashbackItem(
            id = cashback.guid,
            balance = cashback.amount,
            status = status,
            type = type
        )
    }

}
