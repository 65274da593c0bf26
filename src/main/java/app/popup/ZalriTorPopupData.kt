package app.popup

/**
 * Instances differ only by zalriTorPopupType, so equality and hashCode rest on it alone.
 */
data class ZalriTorPopupData(val zalriTorPopupType: ZalriTorPopupType) : Popup(
	type = PopupType.DOC_VERIFICATION,
	priority = Popup.Priority.MEDIUM,
	liveTime = PopupLifeTime.longLiveTime
)
