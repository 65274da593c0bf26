/*
 * Medium-priority popup summarising deals on one asset. Its type comes from the caller, and its
 * lifetime defaults to Defaults.mediumLiveTime.
 */
package app.popup

import android.graphics.Color

data class DealsPopupData(
    val popupType: PopupType,
    val assetName: String,
    var investment: Long = 0,
    var income: Long = 0,
    var count: Int = 0,
    var formattedIncome: String = "",
    var title: String = "",
    var incomeColor: Int = Color.WHITE,
    private val liveTime: Long = Defaults.mediumLiveTime
) : Popup(popupType, Popup.Priority.MEDIUM, liveTime) {

    companion object {
        val defaultLiveTime = Defaults.shortLiveTime
    }

    fun isSingleCount(): Boolean {
        return count == 1
    }

    fun isProfitable(): Boolean {
        // The comparison is strict, so income equal to investment (for example 100 and 100) is not
        // profitable.
        return income > investment
    }
}
