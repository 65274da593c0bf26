/*
 * Converts a Cashback into a FutureCashbackItemVO, passing its guid, amount and the availableAt
 * time value.
 */
package app.cashback3

import app.cashback.ui.FutureCashbackItemVO
import com.mimenex.trading.data.types.cashback.Cashback

class CashbackMapper {
    fun toItem(cashback: Cashback) = FutureCashbackItemVO(
        cashback.guid,
        cashback.amount,
        cashback.availableAt.time,
    )
}
