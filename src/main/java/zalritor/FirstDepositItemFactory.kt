/*
 * Builds an InfoPopup with the fixed id first_deposit, the medium live time from Defaults, no icon
 * and the deposited_start_trading text; each createItem call returns a new popup.
 */
package zalritor

import android.content.Context
import contextutil.lazyString
import app.popup.Defaults
import app.popup.InfoPopup
import app.popup.Popup
import com.mimenex.trading.R

class FirstDepositItemFactory(context: Context) {

    companion object

    private val title by context.lazyString(R.string.deposited_start_trading)

    fun createItem(): Popup {
        return InfoPopup(
            id = "first_deposit",
            liveTime = Defaults.mediumLiveTime,
            isIconVisible = false,
            icon = null,
            text = title
        )
    }
}
