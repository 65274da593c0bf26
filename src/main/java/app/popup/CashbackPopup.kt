/*
 * Wraps cashback popup data as a medium-priority popup that stays alive for thirty seconds.
 */
package app.popup

import cashback.popup.CashbackPopupVO

class CashbackPopup(
    val popupVO: CashbackPopupVO,
) : Popup(
    type = PopupType.CASHBACK,
    priority = Popup.Priority.MEDIUM,
    liveTime = Defaults.longLiveTime,
)
