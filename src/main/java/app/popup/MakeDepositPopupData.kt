/*
 * Medium-priority MAKE_DEPOSIT popup with Defaults.longLiveTime. It takes no constructor
 * arguments.
 */
package app.popup

class MakeDepositPopupData : Popup(
    type = PopupType.MAKE_DEPOSIT,
    priority = Popup.Priority.MEDIUM,
    liveTime = Defaults.longLiveTime
)
