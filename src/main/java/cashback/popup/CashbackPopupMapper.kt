/*
 * Turns a cashback percentage into popup content by placing the value, suffixed with a percent
 * sign, into a localized string.
 */
package cashback.popup

import android.content.Context
import com.mimenex.trading.R

class CashbackPopupMapper(private val context: Context) {

    fun map(cashbackValue: Int): CashbackPopupVO {
        // For a value of 5, the argument is "5%".
        val text = context.getString(R.string.cashback_welcome_text, "$cashbackValue%")
        return CashbackPopupVO(id = POPUP_ID, text = text)
    }

    companion object {
        private const val POPUP_ID = "cashback_popup"
    }

}
