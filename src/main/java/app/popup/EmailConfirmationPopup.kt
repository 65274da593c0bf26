/*
 * A medium-priority email-confirmation popup that uses the long thirty-second lifetime.
 */
package app.popup

class EmailConfirmationPopup : Popup(
    type = PopupType.EMAIL_CONFIRMATION,
    priority = Popup.Priority.MEDIUM,
    liveTime = Defaults.longLiveTime,
)
