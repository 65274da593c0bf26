/*
 * A medium-priority connection-warning popup that keeps the base ten-second lifetime and uses its
 * type name as its id.
 */
package app.popup

class UnstableConnectionPopup : Popup(
    type = PopupType.UNSTABLE_CONNECTION,
    priority = Popup.Priority.MEDIUM,
)
