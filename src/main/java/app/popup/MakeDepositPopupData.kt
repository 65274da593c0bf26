package app.popup

/**
 * Takes no arguments; every instance has medium priority and the long live time.
 */
internal class MakeDepositPopupData : Popup(
    type = PopupType.MAKE_DEPOSIT,
    priority = Popup.Priority.MEDIUM,
    liveTime = PopupLiveTimes.Defaults.longLiveTime
)
