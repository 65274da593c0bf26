/*
 * Builds the view object for the current cashback, choosing its display status from the loading
 * flag and the amount, and its type from the premium flag.
 */
package app.cashback3

import app.cashback.ui.ActualCashbackItemVO
import com.mimenex.trading.data.types.cashback.Cashback

class CashbackItemMapper {

    fun toCashbackItem(cashback: Cashback, isPremium: Boolean, isLoading: Boolean): ActualCashbackItemVO {
        // Loading wins over balance: with isLoading true the status is LOADING even for a positive
        // amount. Otherwise an amount of 150 gives AVAILABLE, and 0 or less gives NOT_AVAILABLE.
        val status = if (isLoading) {
            ActualCashbackItemVO.CashbackStatus.LOADING
        } else {
            if (cashback.amount > 0) {
                ActualCashbackItemVO.CashbackStatus.AVAILABLE
            } else {
                ActualCashbackItemVO.CashbackStatus.NOT_AVAILABLE
            }
        }
        val type = if (isPremium) {
            ActualCashbackItemVO.CashbackType.PREMIUM
        } else {
            ActualCashbackItemVO.CashbackType.USUAL
        }
        return ActualCashbackItemVO(
            id = cashback.guid,
            balance = cashback.amount,
            status = status,
            type = type
        )
    }

}
